package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Filled brand button: the colours of DgvgComposeTheme.button, repeated as a solid Brush. Sealed,
 * so the size variants live in this package; each supplies only sizing and a counter style.
 */
sealed class DgvgActionButtonNormalPrimaryStyle : DgvgActionButtonStyle() {
    override val backgroundColor: Brush
        /**
         * A solid colour wrapped as a two-stop gradient, because the base style takes a Brush.
         */
        @Composable get() = DgvgComposeTheme.button.backgroundColor
            .let { Brush.linearGradient(listOf(it, it)) }

    override val contentColor: Color
        @Composable get() = DgvgComposeTheme.button.contentColor

    override val disabledBackgroundColor: Brush
        /**
         * Solid disabled fill, built the same way as the gradient family's disabled fill.
         */
        @Composable get() = DgvgComposeTheme.colors.custom.disabled
            .let { Brush.linearGradient(listOf(it, it)) }

    override val disabledContentColor: Color
        @Composable get() = DgvgComposeTheme.button.disabledContentColor
}
