/*
 * Gives dark plain action buttons a see-through background whether enabled or disabled, so only
 * the content color shows the state. Size subclasses add font, padding, icon size and counter
 * style.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeTheme

sealed class DgvgActionButtonDarkPlainStyle : DgvgActionButtonStyle() {
    /**
     * A gradient between two identical transparent stops paints nothing, so whatever is behind the
     * button shows through.
     */
    override val backgroundColor: Brush
        @Composable get() =
        Brush.linearGradient(listOf(Color.Transparent, Color.Transparent))

    override val disabledBackgroundColor: Brush
        @Composable get() =
        Brush.linearGradient(listOf(Color.Transparent, Color.Transparent))

    /**
     * The enabled content color comes from the shared default in ButtonColorValues, not from a
     * fixed theme color.
     */
    override val contentColor: Color
        @Composable get() = ButtonColorValues.defaultContentColor(DgvgComposeTheme)

    override val disabledContentColor: Color
        @Composable get() = DgvgComposeTheme.colors.static.tertiaryLight
}
