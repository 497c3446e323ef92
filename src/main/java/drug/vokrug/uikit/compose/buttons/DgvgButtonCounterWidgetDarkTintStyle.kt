/*
 * Holds the colors shared by every dark-tint counter size. Compared with the dark-primary style,
 * the enabled background and content colors are swapped, while the disabled pair stays the same.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import drug.vokrug.uikit.compose.DgvgComposeTheme


sealed class DgvgButtonCounterWidgetDarkTintStyle: DgvgButtonCounterWidgetStyle() {

    override val backgroundColor: Color @Composable get() = ButtonColorValues.defaultColor(theme = DgvgComposeTheme)

    override val contentColor: Color @Composable get() = DgvgComposeTheme.colors.static.primaryDark

    override val disabledBackgroundColor: Color @Composable get() = DgvgComposeTheme.colors.static.quaternaryLightLight

    override val disabledContentColor: Color @Composable get() = DgvgComposeTheme.colors.static.tertiaryLight
}
