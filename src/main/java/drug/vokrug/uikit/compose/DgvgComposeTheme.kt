package drug.vokrug.uikit.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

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

    /** Tint of an icon drawn without a colour of its own: the secondary label colour. */
    @Composable
    fun defaultIconTint(): Color = colors.labels.secondary
}
