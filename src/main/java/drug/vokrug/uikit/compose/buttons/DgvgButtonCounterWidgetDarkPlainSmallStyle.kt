/*
 * Defines the small dark-plain counter: it keeps the plain colors and pairs the theme's caption2B
 * text with 2 dp padding.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDarkPlainSmallStyle : DgvgButtonCounterWidgetDarkPlainStyle() {

    override val fontStyle: TextStyle
        /**
         * Reads caption2B straight from the theme instead of going through ButtonStyleHelpers like
         * the larger plain variants.
         */
        @Composable get() = DgvgComposeTheme.typography.caption2B

    override val horizontalPadding: Dp
        get() = 2.dp
}
