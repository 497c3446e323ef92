/*
 * Holds the colors shared by all tinted action button sizes. Each size object extends this sealed
 * class and supplies only its measurements.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeTheme

sealed class DgvgActionButtonNormalTintStyle : DgvgActionButtonStyle() {
    override val backgroundColor: Brush
        /**
         * Primary at 10% alpha gives the tinted fill, and a linear gradient of two equal colors
         * yields a uniform Brush, the type the base class requires.
         */
        @Composable get() = DgvgComposeTheme.colors.custom.primary
            .copy(alpha = .10f)
            .let { Brush.linearGradient(listOf(it, it)) }

    override val contentColor: Color
        @Composable get() = DgvgComposeTheme.colors.custom.primary

    override val disabledBackgroundColor: Brush
        /**
         * The disabled fill uses the same two-equal-stop gradient, but at the disabled color's
         * full alpha.
         */
        @Composable get() = DgvgComposeTheme.colors.custom.disabled
            .let { Brush.linearGradient(listOf(it, it)) }

    override val disabledContentColor: Color
        @Composable get() = DgvgComposeTheme.colors.custom.secondaryText
}
