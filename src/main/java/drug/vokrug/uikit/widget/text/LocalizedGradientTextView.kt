/*
 * Fills the localized text with a linear gradient. Colors come from theme tints, can be overridden
 * by XML attributes or setGradientColors, and onLayout rebuilds the paint shader from them for the
 * current size.
 */
package drug.vokrug.uikit.widget.text

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import drug.vokrug.getAttrColor
import drug.vokrug.uikit.R
import drug.vokrug.uikit.l10n.LocalizedTextView

class LocalizedGradientTextView : LocalizedTextView {

    var colorStart: Int = 0
    var colorEnd: Int = 0
    /**
     * Stays 0 unless the gradientCenterColor attribute or setGradientColors sets it, which keeps
     * the gradient at two colors.
     */
    var colorCenter: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Theme tints serve as defaults that the styled attributes below may replace.
        colorStart = context.getAttrColor(R.attr.themeTintsBrand)
        colorEnd = context.getAttrColor(R.attr.themeTintsOrange)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientLocalizedTextView, 0, 0)

        colorStart = typedArray.getColor(R.styleable.GradientLocalizedTextView_gradientStartColor, colorStart)
        colorCenter = typedArray.getColor(R.styleable.GradientLocalizedTextView_gradientCenterColor, colorCenter)
        colorEnd = typedArray.getColor(R.styleable.GradientLocalizedTextView_gradientEndColor, colorEnd)

        typedArray.recycle()
    }

    /**
     * The new colors reach the shader when onLayout runs again, so a new layout is asked for.
     */
    fun setGradientColors(colorStart: Int, colorCenter: Int = 0, colorEnd: Int) {
        this.colorStart = colorStart
        this.colorCenter = colorCenter
        this.colorEnd = colorEnd
        requestLayout()
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A zero center color means a two-color gradient
        val colors = if (colorCenter == 0) {
            intArrayOf(colorStart, colorEnd)
        } else {
            intArrayOf(colorStart, colorCenter, colorEnd)
        }
        // Runs diagonally from top-left to bottom-right. Null positions space the colors evenly,
        // so three colors sit at 0, 0.5 and 1, and CLAMP repeats the end colors beyond the view.
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), colors, null, Shader.TileMode.CLAMP)
    }
}
