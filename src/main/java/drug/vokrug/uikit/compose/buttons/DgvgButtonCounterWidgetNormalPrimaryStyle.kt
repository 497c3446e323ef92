/*
 * Shared colors for the primary counter styles. The theme's button colors are swapped, so the fill
 * uses the button content color and the text uses the button background color.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import drug.vokrug.uikit.compose.DgvgComposeTheme

sealed class DgvgButtonCounterWidgetNormalPrimaryStyle : DgvgButtonCounterWidgetStyle() {

    /**
     * This is inverted relative to the plain style, which uses button.backgroundColor for the
     * fill.
     */
    override val backgroundColor: Color
        @Composable
        get() = DgvgComposeTheme.button.contentColor

    override val contentColor: Color
        @Composable
        get() = DgvgComposeTheme.button.backgroundColor

    /**
     * Both disabled colors match the plain style, so disabled plain and primary counters look the
     * same.
     */
    override val disabledBackgroundColor: Color
        @Composable
        get() = DgvgComposeTheme.colors.fills.quaternaryLight

    override val disabledContentColor: Color
        @Composable
        get() = DgvgComposeTheme.button.disabledContentColor

}
