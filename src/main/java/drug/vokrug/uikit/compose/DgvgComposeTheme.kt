package drug.vokrug.uikit.compose

import androidx.compose.runtime.Composable

/**
 * Getters read composition locals, so callers get the nearest provided values.
 */
object DgvgComposeTheme {

    val colors: DgvgComposeColors
        @Composable
        get() = LocalExtendedColors.current

    val typography: DgvgComposeTypography
        @Composable
        get() = LocalDgvgComposeTypography.current
}
