/*
 * Fills the bottom bar's bounds with one color and cuts smooth notches into the top edge wherever
 * a transformation reaches below the bar's top. The outline is cached in path and rebuilt by
 * calcPath on setTransforms and on bounds changes. draw only fills that cached path with paint.
 * Notches are built left to right. Each notch's closing curve is deferred so that an overlapping
 * neighbor can merge into it.
 */
package drug.vokrug.saa.presentation

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

import drug.vokrug.BottomBarTransformation
import kotlin.math.max
import kotlin.math.min

class BottomBarBackgroundDrawable(
    private val rightLeftTransformPaddingWithFullDive: Int,
    private val bottomTransformPadding: Int,
    private val relativeTopPointOffsetWithFullDive: Int,
    private val relativeBottomPointOffsetWithFullDive: Int
) : Drawable() {

    private val paint: Paint = Paint(Paint.DITHER_FLAG or Paint.ANTI_ALIAS_FLAG)

    private val path: Path = Path().apply {
        fillType = Path.FillType.EVEN_ODD
    }

    private var transforms: List<BottomBarTransformation.Transformation>? = null

    private var relativeY = 0

    /**
     * relativeY places the bar's top within the coordinate space of the transformations. Sorting
     * by the leftmost x is what lets calcPath emit notches in a single left-to-right pass.
     */
    fun setTransforms(relativeY: Int, value: List<BottomBarTransformation.Transformation>) {

        if (value == transforms) return
        transforms = value.sortedBy { Math.min(it.x0, it.x1) }
        this.relativeY = relativeY

        calcPath()

        invalidateSelf()
    }

    override fun draw(canvas: Canvas?) {

        canvas?.drawPath(path, paint)
    }

    private fun calcPath() {

        path.reset()

        if (bounds.isEmpty) return

        val left = bounds.left.toFloat()
        val top = bounds.top.toFloat()
        val right = bounds.right.toFloat()
        val bottom = bounds.bottom.toFloat()
        val y = top + relativeY

        val transforms = transforms.orEmpty()

        if (transforms.isEmpty()) {
            path.addRect(left, top, right, bottom, Path.Direction.CW)
            return
        }

        // sequential drawing instructions
        var instruction = -1e6f to { }

        transforms.forEach { t ->

            val prevEndX = instruction.first
            val prevInstruction = instruction.second

            val startX = min(t.x0, t.x1).toFloat()
            val maxX = max(t.x0, t.x1).toFloat()
            val circleR = t.r
            val circleBottom = t.y0 + circleR + bottomTransformPadding

            // skip objects that end above the bar's top edge
            if (circleBottom <= y) return@forEach

            val remainedDistance = circleBottom - y
            // Depth fraction, capped at 1. For example, with r=20, padding 10, y0=0 and y=15:
            // circleBottom is 30, remainedDistance is 15 and progress is 0.5, so the padding and
            // both offsets are halved.
            val transformProgress = min(1f, remainedDistance / (circleR + bottomTransformPadding))

            val horizontalPadding = rightLeftTransformPaddingWithFullDive * transformProgress
            val topPointOffset = relativeTopPointOffsetWithFullDive * transformProgress
            val bottomPointOffset = relativeBottomPointOffsetWithFullDive * transformProgress

            val startLineX = startX - circleR - horizontalPadding

            // draw line from top left
            if (startLineX >= prevEndX) {

                prevInstruction()

                // The flat edge from the left corner is drawn only when the notch starts right of
                // x 0. Otherwise the outline opens at the notch start itself.
                if (startLineX > 0) {
                    path.moveTo(left, top)
                    path.lineTo(startLineX, top)
                } else {
                    path.moveTo(startLineX, top)
                }

                path.cubicTo(
                    startLineX + topPointOffset, top,
                    startX - bottomPointOffset, remainedDistance,
                    startX, circleBottom - y
                )

                if (startX != maxX) {
                    path.lineTo(maxX, remainedDistance)
                }
            } else {
                path.lineTo(maxX, remainedDistance)
            }

            val endLineX = maxX + circleR + horizontalPadding

            instruction = endLineX to {

                path.cubicTo(
                    maxX + bottomPointOffset, circleBottom - y,
                    endLineX - topPointOffset, top,
                    endLineX, top
                )
            }
        }

        // Draws the last pending rising curve.
        instruction.second()

        if (instruction.first < right) {
            path.lineTo(right, top)
        }

        path.lineTo(right, bottom)
        path.lineTo(left, bottom)
        path.close()
    }

    override fun onBoundsChange(bounds: Rect?) {
        super.onBoundsChange(bounds)
        // The outline depends on bounds, so it is rebuilt here.
        calcPath()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * The notches leave parts of the bounds unpainted.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Setting the color changes only paint, so the new color appears on the next draw.
     */
    var color: Int
        get() = paint.color
    set(value) {
        paint.color = value
    }
}
