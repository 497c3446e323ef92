/*
 * Adds fixed extra padding around a view's content. Measure specs shrink by the padding on their
 * axis while keeping their mode, and the content rect is inset by the same amounts.
 */
package drug.vokrug.uikit.widget

import android.graphics.RectF
import android.view.View

class AdditionalPaddingFeature(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) : IMeasureFeature, IContentSizeFeature {
    override val bottomPadding: Int get() = bottom
    override val leftPadding: Int get() = left
    override val rightPadding: Int get() = right
    override val topPadding: Int get() = top

    /**
     * Example: an 800 px spec with left 16 and right 24 becomes a 760 px spec of the same mode.
     */
    override fun changeWidthMeasureSpecs(widthMeasureSpec: Int): Int =
        View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.getSize(widthMeasureSpec) - left - right,
            View.MeasureSpec.getMode(widthMeasureSpec)
        )

    override fun changeHeightMeasureSpecs(heightMeasureSpec: Int): Int =
        View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.getSize(heightMeasureSpec) - top - bottom,
            View.MeasureSpec.getMode(heightMeasureSpec)
        )

    /**
     * Runs from (left, top) to the measured size minus right and bottom; 200x100 with all paddings
     * 10 gives 10, 10, 190, 90.
     */
    override fun setContentRect(rect: RectF, measuredWidth: Int, measuredHeight: Int) {
        rect.set(
            left.toFloat(),
            top.toFloat(),
            measuredWidth - right.toFloat(),
            measuredHeight - bottom.toFloat()
        )
    }
}
