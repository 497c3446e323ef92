/*
 * Defines the x-medium dark-plain counter: it inherits the plain colors and uses the shared
 * counter font with 4 dp horizontal padding.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp


import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDarkPlainXMediumStyle : DgvgButtonCounterWidgetDarkPlainStyle() {

    override val fontStyle: TextStyle
        /**
         * Same helper call as the big and large plain variants.
         */
        @Composable get() = ButtonStyleHelpers.counterFontStyle(DgvgComposeTheme)

    override val horizontalPadding: Dp
        get() = 4.dp
}
