package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Brand gradient fill under light content. Sealed, so the size variants live in this package; each
 * supplies only sizing and a counter style. Disabled, the fill turns solid gray.
 */
sealed class DgvgActionButtonGradientPrimaryStyle : DgvgActionButtonStyle() {
    override val backgroundColor: Brush
        /**
         * Uses linearGradient's default start and end points, so the gradient runs across the
         * whole drawn area from top-left to bottom-right.
         */
        @Composable get() = Brush.linearGradient(
            listOf(
                DgvgComposeTheme.colors.gradient.brand1,
                DgvgComposeTheme.colors.gradient.brand2
            )
        )

    override val contentColor: Color
        /**
         * The light static colour, the same content colour as the filled brand button.
         */
        @Composable get() = ButtonColorValues.contentColor(DgvgComposeTheme)

    override val disabledBackgroundColor: Brush
        /**
         * The same colour twice gives a solid fill while keeping the Brush type that the base
         * style requires.
         */
        @Composable get() = Brush.linearGradient(
            listOf(
                DgvgComposeTheme.colors.custom.disabled,
                DgvgComposeTheme.colors.custom.disabled
            )
        )

    override val disabledContentColor: Color
        @Composable get() = ButtonColorValues.disabledContentColor(DgvgComposeTheme)
}
