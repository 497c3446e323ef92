/*
 * Supplies the Small sizing for the tinted action button, the smallest of the tint sizes here,
 * with 5 vertical and 10 dp horizontal padding and a 16 dp icon.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonNormalTintSmallStyle : DgvgActionButtonNormalTintStyle() {
    override val contentPadding: PaddingValues
        @Composable get() = ButtonStyleHelpers.contentPadding(
            verticalPadding = 5,
            horizontalPadding = 10.dp
        )

    override val fontStyle: TextStyle
        /**
         * Unlike the other sizes, this reads the theme's headline5B typography directly rather
         * than going through ButtonStyleHelpers.
         */
        @Composable get() = DgvgComposeTheme.typography.headline5B

    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetNormalTintSmallStyle

    override val iconSize: Dp
        get() = 16.dp
}
