/*
 * Supplies the colour set shared by the gray destructive counter styles, and each size subclass
 * adds only a font and padding. Every getter reads the theme during composition, either directly
 * or through ButtonColorValues.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import drug.vokrug.uikit.compose.DgvgComposeTheme


/**
 * Sealed, so its size variants must be declared in this package and module.
 */
sealed class DgvgButtonCounterWidgetDestructiveGrayStyle : DgvgButtonCounterWidgetStyle() {
    override val backgroundColor: Color
        @Composable
        get() = DgvgComposeTheme.colors.tints.red

    override val contentColor: Color
        @Composable
        get() = ButtonColorValues.contentColor(DgvgComposeTheme)

    override val disabledBackgroundColor: Color
        @Composable
        get() = DgvgComposeTheme.colors.fills.quaternaryLight
    override val disabledContentColor: Color
        @Composable
        get() = ButtonColorValues.disabledContentColor(DgvgComposeTheme)
}
