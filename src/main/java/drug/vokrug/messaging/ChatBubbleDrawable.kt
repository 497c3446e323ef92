/*
 * Draws a rounded-rectangle chat bubble: one fill color, a shadow layer on the fill paint and an
 * optional stroked outline. The companion factories read sizes and theme colors from a Context and
 * hand them to create, which maps positional arrays onto constructor arguments. Geometry is
 * computed only in onBoundsChange: it insets the bounds to leave room for shadow and outline, then
 * makePath rebuilds both paths. draw just replays those paths, so nothing appears until bounds
 * have been set. Alpha and color filter reach the fill paint only.
 */
package drug.vokrug.messaging

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt

import drug.vokrug.getAttrColor

import kotlin.math.max

class ChatBubbleDrawable private constructor(
    private val cornerRadius: Int,
    color: Int,
    @ColorInt shadowColor: Int,
    @ColorInt outlineColor: Int,
    private val shadowRadius: Float,
    private val outlineRadius: Float,
    private val shadowDx: Float,
    private val shadowDy: Float
) : Drawable() {
    /**
     * Fill paint; it also carries the shadow layer, so the shadow follows the fill shape.
     */
    private val paint: Paint = Paint()
    /**
     * Stroke paint for the outline, drawn over the fill.
     */
    private val paintOutline: Paint = Paint()
    /**
     * Both paths are kept as fields and reset with rewind on every bounds change rather than
     * recreated.
     */
    private val path: Path = Path()
    private val pathOutline: Path = Path()
    private val rect: RectF = RectF()

    init {
        paint.isAntiAlias = true
        // A shadow radius of 0 removes the shadow layer, so the factories that pass 0 draw no
        // shadow whatever shadow color they give.
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        paint.color = color

        paintOutline.isAntiAlias = true
        paintOutline.color = outlineColor
        // A stroke is centered on the path, so half its width falls outside rect. With no outline
        // given, the width is 0 (a hairline) and the color is 0 (fully transparent), so nothing
        // visible is stroked.
        paintOutline.strokeWidth = outlineRadius
        paintOutline.style = Paint.Style.STROKE
    }

    /**
     * Rebuilds both contours from the current rect with the same radii and direction; rewind drops
     * the previous contour first.
     */
    private fun makePath() {
        path.rewind()
        path.addRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)

        pathOutline.rewind()
        pathOutline.addRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
    }

    /**
     * The fill is drawn before the outline so that the stroke lies on top of the fill's edge
     * instead of being covered by it.
     */
    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
        canvas.drawPath(pathOutline, paintOutline)
    }

    /**
     * Example for createIncome (shadow radius 1, dx 0, dy 0, outline 0) with bounds 0,0,100,50:
     * each side is inset by 1, giving rect 1,1,99,49. A shadow offset larger than the radius gives
     * a negative term on one side, which max clamps to 0.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Inset the bubble so that the shadow and the outline fit inside the bounds
        rect.set(
            (bounds.left + max(0f, shadowRadius - shadowDx + outlineRadius)),
            (bounds.top + max(0f, shadowRadius - shadowDy + outlineRadius)),
            (bounds.right - max(0f, shadowRadius + shadowDx + outlineRadius)),
            (bounds.bottom - max(0f, shadowRadius + shadowDy + outlineRadius))
        )
        // The paths depend on rect, so they must be rebuilt after rect.set, or draw keeps the old
        // shape.
        makePath()
    }

    /**
     * Only the fill paint takes the alpha; the outline paint keeps its own color alpha.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    /**
     * The filter is applied to the fill only; the outline is drawn unfiltered.
     */
    override fun setColorFilter(cf: ColorFilter?) {
        paint.colorFilter = cf
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        // Always reports transparent, since the corners and inset margins stay undrawn.
        return PixelFormat.TRANSPARENT
    }

    companion object {
        // sizes: corner radius, shadow radius, shadow dx, shadow dy, optional outline width;
        // colors: fill color, shadow color, optional outline color
        private fun create(sizes: IntArray, @ColorInt colors: Array<Int>): ChatBubbleDrawable {
            // getOrNull lets callers pass only four sizes and two colors, in which case the
            // outline defaults to width 0 and color 0. Shorter arrays throw an index exception.
            return ChatBubbleDrawable(
                sizes[0],
                colors[0],
                colors[1],
                colors.getOrNull(2) ?: 0,
                sizes[1].toFloat(),
                (sizes.getOrNull(4) ?: 0).toFloat(),
                sizes[2].toFloat(),
                sizes[3].toFloat()
            )
        }

        /**
         * Shadow radius 1 with no offset, in the separator color, and no outline.
         */
        fun createIncome(context: Context): ChatBubbleDrawable =
            create(
                intArrayOf(
                    context.resources.getDimensionPixelSize(R.dimen.chat_bubble_corner_radius),
                    1,
                    0,
                    0
                ),
                arrayOf(
                    context.getAttrColor(R.attr.themeElevation02dp),
                    context.getAttrColor(R.attr.themeSeparatorOpaque)
                )
            )

        /**
         * Shadow radius 0 and no outline, so the separator color passed as the shadow color never
         * shows.
         */
        fun createOutcome(context: Context): ChatBubbleDrawable =
            create(
                intArrayOf(
                    context.resources.getDimensionPixelSize(R.dimen.chat_bubble_corner_radius),
                    0,
                    0,
                    0
                ),
                arrayOf(
                    context.getAttrColor(R.attr.themeAccentMint),
                    context.getAttrColor(R.attr.themeSeparatorOpaque)
                )
            )

        /**
         * The outline width comes from the button padding dimension and uses the blue tint. The
         * red tint is the shadow color, but with radius 0 no shadow is drawn.
         */
        fun createOutcomeMessageToTop(context: Context): ChatBubbleDrawable =
            create(
                intArrayOf(
                    context.resources.getDimensionPixelSize(R.dimen.chat_bubble_corner_radius),
                    0, 0, 0,
                    context.resources.getDimensionPixelSize(R.dimen.oval_button_padding)
                ),
                arrayOf(
                    context.getAttrColor(R.attr.themeAccentChatBlue),
                    context.getAttrColor(R.attr.themeTintsRed),
                    context.getAttrColor(R.attr.themeTintsBlue)
                )
            )

        /**
         * Built from the same sizes and colors as createOutcome.
         */
        fun createOutcomePhoto(context: Context): ChatBubbleDrawable =
            create(
                intArrayOf(
                    context.resources.getDimensionPixelSize(R.dimen.chat_bubble_corner_radius),
                    0,
                    0,
                    0
                ),
                arrayOf(
                    context.getAttrColor(R.attr.themeAccentMint),
                    context.getAttrColor(R.attr.themeSeparatorOpaque)
                )
            )
    }
}
