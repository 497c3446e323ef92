/*
 * Holds the colour set shared by the plain destructive counter styles: a red tint background, a
 * quaternaryLight disabled fill, and content colours delegated to ButtonColorValues. All of these
 * are read from the theme during composition.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import drug.vokrug.uikit.compose.DgvgComposeTheme


/**
 * Sealed, so subclasses are limited to this package and module.
 */
sealed class DgvgButtonCounterWidgetDestructivePlainStyle : DgvgButtonCounterWidgetStyle() {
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
