/*
 * Turns a card's corner radius, elevation and shadow color into three cooperating features: extra
 * padding that reserves room for the shadow, a rounded-corner clip, and the shadow itself. The
 * init block derives the padding and shadow values from calculateElevationShadowParams. It then
 * makes the corner depend on the padded size and the shadow on the corner shape. Measure specs go
 * through the padding feature, and measured sizes go to the corner first, then the shadow. Drawing
 * nests the corner's before/after calls inside the shadow's.
 */
package drug.vokrug.uikit.widget

import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt

class CardFeature(
        cornerRadius: Float,
        elevationPx: Float,
        elevationDp: Float,
        @ColorInt shadowColor: Int
) : IDrawFeature, IMeasureFeature {

    private val shadowPadding: AdditionalPaddingFeature
    private val roundedCorner: RoundedCornerFeature
    private val shadow: ShadowFeature

    /**
     * The reported padding is exactly the room reserved for the shadow.
     */
    override val topPadding
        get() = shadowPadding.topPadding
    override val leftPadding
        get() = shadowPadding.leftPadding
    override val bottomPadding
        get() = shadowPadding.bottomPadding
    override val rightPadding
        get() = shadowPadding.rightPadding

    init {
        // Destructuring is positional, so this order must match the component order of
        // ShadowParams.
        val (paddingLeft, paddingTop, paddingRight, paddingBottom, shadowRadius, shadowDx, shadowDy, colorAlpha) =
                calculateElevationShadowParams(elevationPx, elevationDp)

        shadowPadding = AdditionalPaddingFeature(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom
        )
        roundedCorner = RoundedCornerFeature(cornerRadius)
        shadow = ShadowFeature(
                Color.argb(colorAlpha, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor)),
                shadowRadius,
                shadowDx,
                shadowDy
        )

        // Wired before any measure or draw call, so later size and shape updates reach the
        // dependents.
        roundedCorner.dependsOnSize(shadowPadding)
        shadow.dependsOnShape(roundedCorner)
    }

    override fun useSoftwareLayer() = shadow.useSoftwareLayer()

    override fun afterDraw(view: View, canvas: Canvas) {
        roundedCorner.afterDraw(view, canvas)
        shadow.afterDraw(view, canvas)
    }

    override fun afterMeasure(measuredWidth: Int, measuredHeight: Int) {
        roundedCorner.afterMeasure(measuredWidth, measuredHeight)
        shadow.afterMeasure(measuredWidth, measuredHeight)
    }

    /**
     * Shadow runs first here and last in afterDraw, so the corner's pair is enclosed by the
     * shadow's.
     */
    override fun beforeDraw(view: View, canvas: Canvas) {
        shadow.beforeDraw(view, canvas)
        roundedCorner.beforeDraw(view, canvas)
    }

    override fun changeHeightMeasureSpecs(heightMeasureSpec: Int) =
            shadowPadding.changeHeightMeasureSpecs(heightMeasureSpec)

    override fun changeWidthMeasureSpecs(widthMeasureSpec: Int) =
            shadowPadding.changeWidthMeasureSpecs(widthMeasureSpec)
}
