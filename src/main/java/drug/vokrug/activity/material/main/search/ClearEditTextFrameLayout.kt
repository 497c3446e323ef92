/*
 * After inflation, adds a tinted clear icon over the first EditText child of this layout. Clicking
 * the icon empties that field. The icon is visible only while the field holds text, and a
 * ClearButtonTextWatcher keeps it in sync as the user types.
 */
package drug.vokrug.activity.material.main.search

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.graphics.drawable.DrawableCompat

import drug.vokrug.R
import drug.vokrug.getAttrColor

@StabilityInferred(parameters = 1)
class ClearEditTextFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        // If the icon cannot be loaded, no button is added and the layout stays unchanged.
        val d = AppCompatResources.getDrawable(context, R.drawable.ic_action_remove) ?: return
        val dw = DrawableCompat.wrap(d)
        DrawableCompat.setTint(dw, getAttrColor(context, R.attr.themeLabelsSecondary))
        val dWidth = dw.intrinsicWidth
        val dHeight = dw.intrinsicHeight
        dw.setBounds(0, 0, dWidth, dHeight)
        // Only the first EditText found gets a button; the break below stops the scan.
        var i = 0
        val childCount = childCount
        while (i < childCount) {
            val view = getChildAt(i)
            if (view is EditText) {
                val editText = view

                val clearButton = ImageView(context)
                // The button is 1.4 times the icon size, so a 24 px icon gets a 33 px square (33.6
                // truncated), and the centered icon keeps some padding around it.
                val iconWidth = (dWidth * 1.4).toInt()
                val iconHeight = (dHeight * 1.4).toInt()
                val buttonParams = LayoutParams(iconWidth, iconHeight)
                buttonParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                // The end margin is a fifth of the icon width, so a 24 px icon gives a 4 px margin
                // (4.8 truncated).
                buttonParams.rightMargin = (0.2 * dWidth).toInt()
                clearButton.layoutParams = buttonParams
                clearButton.setImageDrawable(dw)
                clearButton.scaleType = ImageView.ScaleType.CENTER
                clearButton.setOnClickListener { editText.setText("") }
                // Initial visibility is set here because the watcher only reacts to later changes
                // and would miss text that was already present.
                clearButton.visibility = if (!editText.text.isNullOrEmpty()) View.VISIBLE else View.GONE
                addView(clearButton)
                // Added last and then brought to the front, so it draws above the EditText at the
                // end edge.
                clearButton.bringToFront()

                editText.addTextChangedListener(ClearButtonTextWatcher(clearButton))
                break
            }
            i++
        }
    }
}
