/*
 * Styles a clickable text span with a fixed typeface, color and underline flag, and hands clicks
 * to the given function.
 */
package drug.vokrug.uikit.widget.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class UrlSpan(
    private val isUnderlineText: Boolean = false,
    private val typeface: Typeface,
    private val color: Int,
    private val onClickFunction: (View) -> Unit
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClickFunction(widget)
    }

    /**
     * super is not called, so the paint's link color is not applied.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = typeface
        ds.color = color
        ds.isUnderlineText = isUnderlineText
    }

}
