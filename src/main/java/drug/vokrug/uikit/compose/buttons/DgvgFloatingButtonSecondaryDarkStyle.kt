package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Floating-button colors with a static quaternaryLightLight background that stays the same in both
 * states. Disabling changes only the content color, from buttonColor to the static tertiaryLight.
 */
data object DgvgFloatingButtonSecondaryDarkStyle : DgvgFloatingButtonStyle() {
    @Composable
    override fun getBackgroundColor(): Color = DgvgComposeTheme.colors.static.quaternaryLightLight

    @Composable
    override fun getContentColor(): Color = DgvgComposeTheme.colors.buttonColor

    @Composable
    override fun getDisabledBackgroundColor(): Color = DgvgComposeTheme.colors.static.quaternaryLightLight

    @Composable
    override fun getDisabledContentColor(): Color = DgvgComposeTheme.colors.static.tertiaryLight
}
