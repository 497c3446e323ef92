/*
 * Derives shadow padding, blur radius, offsets and opacity from an elevation.
 */
package drug.vokrug.uikit.widget

import kotlin.math.roundToInt
import kotlin.math.ceil

fun calculateElevationShadowParams(
        elevation: Float,
        elevationDp: Float
): ShadowParams {
    // Opacity falls by 2 for each dp: elevationDp 2 gives 96.
    val shadowOpacity = (100 - (2 * elevationDp)).roundToInt()

    // Example: elevation 3 gives padding 2, 2, 2, 3, radius 1.5, dx 0, dy 1.5.
    return ShadowParams(
            ceil(0.5f * elevation).toInt(),
            ceil(0.5f * elevation).toInt(),
            ceil(0.5f * elevation).toInt(),
            ceil(1f * elevation).toInt(),
            0.5f * elevation,
            0f,
            0.5f * elevation,
            shadowOpacity
    )
}
