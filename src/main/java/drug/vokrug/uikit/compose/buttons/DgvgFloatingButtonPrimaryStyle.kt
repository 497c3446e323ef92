package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Default floating-button colors: a buttonBackground fill with buttonColor content when enabled.
 * When disabled it uses the custom disabled fill with buttonDisabledContent, so both colors change
 * between the two states.
 */
data object DgvgFloatingButtonPrimaryStyle : DgvgFloatingButtonStyle() {
    @Composable
    override fun getBackgroundColor(): Color = DgvgComposeTheme.colors.buttonBackground

    @Composable
    override fun getContentColor(): Color = DgvgComposeTheme.colors.buttonColor

    @Composable
    override fun getDisabledBackgroundColor(): Color = DgvgComposeTheme.colors.custom.disabled

    @Composable
    override fun getDisabledContentColor(): Color = DgvgComposeTheme.colors.buttonDisabledContent
}
