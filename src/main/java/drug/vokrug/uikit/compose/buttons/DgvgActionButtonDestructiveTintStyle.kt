/*
 * Supplies the colours shared by the destructive tint sizes: a pale red fill and full red content.
 * Its disabled fill and disabled content colour are the same as the destructive primary style's,
 * so only the enabled look differs between the two families.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeTheme

sealed class DgvgActionButtonDestructiveTintStyle : DgvgActionButtonStyle() {

    /**
     * Both stops take the theme red copied at 10% alpha, so the fill is a uniform translucent red
     * whose final look depends on what lies behind the button.
     */
    override val backgroundColor: Brush
        @Composable
        get() = Brush.linearGradient(
            listOf(
                DgvgComposeTheme.colors.tints.red.copy(alpha = 0.1f),
                DgvgComposeTheme.colors.tints.red.copy(alpha = 0.1f),
            )
        )

    override val contentColor: Color
        @Composable
        get() = DgvgComposeTheme.colors.tints.red

    override val disabledBackgroundColor: Brush
        @Composable
        get() = Brush.linearGradient(
            listOf(
                DgvgComposeTheme.colors.custom.disabled,
                DgvgComposeTheme.colors.custom.disabled,
            )
        )

    override val disabledContentColor: Color
        @Composable
        get() = ButtonColorValues.disabledContentColor(DgvgComposeTheme)
}
