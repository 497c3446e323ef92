/*
 * Holds the colors shared by every dark-gray counter size, read from DgvgComposeTheme. Each size
 * object adds only a font style and a horizontal padding.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import drug.vokrug.uikit.compose.DgvgComposeTheme


sealed class DgvgButtonCounterWidgetDarkGrayStyle : DgvgButtonCounterWidgetStyle() {
    override val contentColor: Color
        @Composable get() = DgvgComposeTheme.colors.static.primaryDark
    override val backgroundColor: Color
        @Composable get() = ButtonColorValues.counterBackgroundColor(DgvgComposeTheme)
    /**
     * The disabled pair replaces both the text and the background colors, so a disabled counter
     * reuses none of the enabled ones.
     */
    override val disabledContentColor: Color
        @Composable get() = DgvgComposeTheme.colors.static.tertiaryLight
    override val disabledBackgroundColor: Color
        @Composable get() = DgvgComposeTheme.colors.static.quaternaryLightLight
}
