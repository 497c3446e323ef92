package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeTheme

sealed class DgvgActionButtonDarkPrimaryStyle : DgvgActionButtonStyle() {
    /**
     * Repeating one theme color as both stops gives a solid fill while still returning the Brush
     * type that the base style requires.
     */
    @Composable
    override fun getBackgroundColor(): Brush =
        Brush.linearGradient(
            listOf(
                DgvgComposeTheme.colors.static.primaryLight,
                DgvgComposeTheme.colors.static.primaryLight
            )
        )

    @Composable
    override fun getDisabledBackgroundColor(): Brush =
        Brush.linearGradient(
            listOf(
                DgvgComposeTheme.colors.static.quaternaryLightLight,
                DgvgComposeTheme.colors.static.quaternaryLightLight
            )
        )

    @Composable
    override fun getContentColor(): Color = DgvgComposeTheme.colors.static.primaryDark

    /**
     * This disabled content color is the same as the one the dark plain style uses.
     */
    @Composable
    override fun getDisabledContentColor(): Color = DgvgComposeTheme.colors.static.tertiaryLight
}
