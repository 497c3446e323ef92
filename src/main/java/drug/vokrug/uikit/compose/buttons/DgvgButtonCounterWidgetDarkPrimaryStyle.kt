/*
 * Holds the enabled and disabled colors shared by every dark-primary counter size, and each
 * subclass adds only a font and padding.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import drug.vokrug.uikit.compose.DgvgComposeTheme


sealed class DgvgButtonCounterWidgetDarkPrimaryStyle: DgvgButtonCounterWidgetStyle() {

    override val backgroundColor: Color @Composable get() = DgvgComposeTheme.colors.static.primaryDark

    override val contentColor: Color @Composable get() = ButtonColorValues.defaultColor(theme = DgvgComposeTheme)

    override val disabledBackgroundColor: Color @Composable get() = DgvgComposeTheme.colors.static.quaternaryLightLight

    override val disabledContentColor: Color @Composable get() = DgvgComposeTheme.colors.static.tertiaryLight
}
