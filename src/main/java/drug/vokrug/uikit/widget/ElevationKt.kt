package drug.vokrug.uikit.widget

import vn.AlphaUtils
import kotlin.math.ceil

fun calculateElevationShadowParams(
        elevation: Float,
        elevationDp: Float
): ShadowParams {
    // Opacity falls by 2 for each dp: elevationDp 2 gives AlphaUtils.round(96).
    val shadowOpacity = AlphaUtils.round(100 - (2 * elevationDp))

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
