package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Gives counter widgets their normal-tint colors, read from DgvgComposeTheme during composition,
 * so they follow the current theme. The Small and XMedium variants set only padding and font, so
 * they share this enabled and disabled color set.
 */
sealed class DgvgButtonCounterWidgetNormalTintStyle : DgvgButtonCounterWidgetStyle() {
    override val backgroundColor: Color
        @Composable get() = DgvgComposeTheme.colors.buttonBackground

    override val contentColor: Color
        @Composable get() = DgvgComposeTheme.colors.buttonColor

    override val disabledBackgroundColor: Color
        @Composable get() = DgvgComposeTheme.colors.fills.quaternaryLight

    override val disabledContentColor: Color
        @Composable get() = DgvgComposeTheme.colors.buttonDisabledContent
}
