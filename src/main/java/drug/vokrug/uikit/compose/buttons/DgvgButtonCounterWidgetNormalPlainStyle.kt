/*
 * Shared colors for the plain counter styles, whose subclasses add only padding and font. Every
 * getter reads the theme during composition, so the colors follow whichever theme is active.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import drug.vokrug.uikit.compose.DgvgComposeTheme

sealed class DgvgButtonCounterWidgetNormalPlainStyle : DgvgButtonCounterWidgetStyle() {

    /**
     * The theme button colors are used as they are here, while the primary parent swaps background
     * and content.
     */
    override val backgroundColor: Color
        @Composable
        get() = DgvgComposeTheme.button.backgroundColor

    override val contentColor: Color
        @Composable
        get() = DgvgComposeTheme.button.contentColor

    /**
     * The disabled fill comes from the general fill palette rather than the button theme.
     */
    override val disabledBackgroundColor: Color
        @Composable
        get() = DgvgComposeTheme.colors.fills.quaternaryLight

    override val disabledContentColor: Color
        @Composable
        get() = DgvgComposeTheme.button.disabledContentColor

}
