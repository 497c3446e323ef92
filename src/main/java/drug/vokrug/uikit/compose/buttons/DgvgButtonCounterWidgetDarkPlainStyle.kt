/*
 * Holds the colors shared by all dark-plain counter sizes. Its four theme lookups are exactly
 * those of the dark-gray parent, so the two families currently look alike.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import drug.vokrug.uikit.compose.DgvgComposeTheme


sealed class DgvgButtonCounterWidgetDarkPlainStyle : DgvgButtonCounterWidgetStyle() {
    override val contentColor: Color
        @Composable get() = DgvgComposeTheme.colors.static.primaryDark
    override val backgroundColor: Color
        /**
         * The background is delegated to ButtonColorValues with the theme object, as in the gray
         * family.
         */
        @Composable get() = ButtonColorValues.counterBackgroundColor(DgvgComposeTheme)
    override val disabledContentColor: Color
        @Composable get() = DgvgComposeTheme.colors.static.tertiaryLight
    override val disabledBackgroundColor: Color
        @Composable get() = DgvgComposeTheme.colors.static.quaternaryLightLight
}
