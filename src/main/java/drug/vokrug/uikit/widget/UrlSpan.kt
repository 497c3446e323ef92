/*
 * A clickable text span that runs the supplied callback on tap and draws its text with a fixed
 * typeface, color and underline setting.
 */
package drug.vokrug.uikit.widget

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class UrlSpan(
        private val isUnderlineText: Boolean,
        private val typeface: Typeface,
        private val linkColor: Int,
        private val clickFunction: () -> Unit) : ClickableSpan() {

    override fun onClick(view: View) {
        clickFunction()
    }

    /**
     * Sets all three paint fields without calling super, so the span's own values replace the
     * default link styling.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = typeface
        ds.color = linkColor
        ds.isUnderlineText = isUnderlineText
    }
}
