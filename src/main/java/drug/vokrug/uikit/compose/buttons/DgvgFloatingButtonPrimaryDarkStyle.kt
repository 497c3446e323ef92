package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Floating-button colors that swap the Primary style's roles, with buttonColor as the background.
 * The disabled getters return the same theme colors as the enabled ones, so both states look the
 * same.
 */
data object DgvgFloatingButtonPrimaryDarkStyle : DgvgFloatingButtonStyle() {
    @Composable
    override fun getBackgroundColor(): Color = DgvgComposeTheme.colors.buttonColor

    @Composable
    override fun getContentColor(): Color = DgvgComposeTheme.colors.static.primaryDark

    @Composable
    override fun getDisabledBackgroundColor(): Color = DgvgComposeTheme.colors.buttonColor

    @Composable
    override fun getDisabledContentColor(): Color = DgvgComposeTheme.colors.static.primaryDark
}
