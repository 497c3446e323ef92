package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import buttoncolors.ButtonColorValues
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Two identical stops make each gradient a flat fill. Enabled and disabled backgrounds are both
 * transparent, so only the content color shows the disabled state.
 */
sealed class DgvgActionButtonDarkPlainStyle : DgvgActionButtonStyle() {
    @Composable
    override fun getBackgroundColor(): Brush =
        Brush.linearGradient(listOf(Color.Transparent, Color.Transparent))

    @Composable
    override fun getDisabledBackgroundColor(): Brush =
        Brush.linearGradient(listOf(Color.Transparent, Color.Transparent))

    @Composable
    override fun getContentColor(): Color = ButtonColorValues.defaultContentColor(DgvgComposeTheme)

    @Composable
    override fun getDisabledContentColor(): Color = DgvgComposeTheme.colors.static.tertiaryLight
}
