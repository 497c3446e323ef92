/*
 * Gives plain destructive buttons their colors: a transparent fill, red content from the theme,
 * and the theme's disabled tint when disabled. The size subclasses add font, padding, icon size
 * and counter style.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import drug.vokrug.uikit.compose.DgvgComposeTheme

sealed class DgvgActionButtonDestructivePlainStyle : DgvgActionButtonStyle() {
    /**
     * Both stops are transparent, and the disabled fill is the same, so only the content color
     * shows whether the button is enabled.
     */
    override val backgroundColor: Brush
        @Composable get() = Brush.linearGradient(
            colors = listOf(Color.Transparent, Color.Transparent))
    override val contentColor: Color
        @Composable get() = DgvgComposeTheme.colors.tints.red
    override val disabledBackgroundColor: Brush
        @Composable get() = Brush.linearGradient(
            colors = listOf(Color.Transparent, Color.Transparent))
    override val disabledContentColor: Color
        @Composable get() = DgvgComposeTheme.colors.disabledTint
}
