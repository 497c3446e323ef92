/*
 * Gives every destructive gray size the same colours. When enabled, it uses a flat quaternaryLight
 * fill with red content. When disabled, it uses the custom disabled fill and ButtonColorValues'
 * disabled content colour. Every getter reads DgvgComposeTheme and is marked @Composable, so it
 * can only be read during composition.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeTheme

public sealed class DgvgActionButtonDestructiveGrayStyle: DgvgActionButtonStyle() {
    /**
     * Both stops are the same colour, so the linear gradient draws a uniform gray fill and not a
     * visible blend.
     */
    @get:Composable
    override val backgroundColor: Brush
        get() =
            Brush.linearGradient(
                listOf(
                    DgvgComposeTheme.colors.fills.quaternaryLight,
                    DgvgComposeTheme.colors.fills.quaternaryLight
                )
            )

    /**
     * Takes red straight from the theme tints, whereas the dark-tint style gets its content colour
     * from ButtonColorValues.contentColor.
     */
    @get:Composable
    override val contentColor: Color
        get() = DgvgComposeTheme.colors.tints.red

    @get:Composable
    override val disabledBackgroundColor: Brush
        get() = Brush.linearGradient(
            listOf(
                DgvgComposeTheme.colors.custom.disabled,
                DgvgComposeTheme.colors.custom.disabled,
            )
        )

    @get:Composable
    override val disabledContentColor: Color
        get() = ButtonColorValues.disabledContentColor(DgvgComposeTheme)
}
