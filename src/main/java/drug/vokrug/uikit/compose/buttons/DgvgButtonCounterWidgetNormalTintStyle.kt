package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Sealed, so every size variant lives in this package and module. It fixes the four colors, and
 * each variant adds only padding and font.
 */
sealed class DgvgButtonCounterWidgetNormalTintStyle : DgvgButtonCounterWidgetStyle() {
    @Composable
    override fun getBackgroundColor(): Color = DgvgComposeTheme.colors.buttonBackground

    @Composable
    override fun getContentColor(): Color = DgvgComposeTheme.colors.buttonColor

    /**
     * Disabled background comes from the fills palette rather than a button-specific color.
     */
    @Composable
    override fun getDisabledBackgroundColor(): Color = DgvgComposeTheme.colors.fills.quaternaryLight

    @Composable
    override fun getDisabledContentColor(): Color = DgvgComposeTheme.colors.buttonDisabledContent
}
