/*
 * Supplies the colors shared by the gray counter styles, taken from the theme's button counter
 * colors except for the disabled background, which uses the quaternaryLight fill. The getters are
 * composable, so they can only be read during composition.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeTheme

sealed class DgvgButtonCounterWidgetNormalGrayStyle : DgvgButtonCounterWidgetStyle() {

    override val backgroundColor: Color
        @Composable
        get() = DgvgComposeTheme.colors.buttons.grayCounterBackground

    override val contentColor: Color
        @Composable
        get() = DgvgComposeTheme.colors.buttons.grayCounterContent

    override val disabledBackgroundColor: Color
        @Composable
        get() = DgvgComposeTheme.colors.fills.quaternaryLight

    override val disabledContentColor: Color
        @Composable
        get() = DgvgComposeTheme.colors.buttons.grayCounterDisabledContent
}
