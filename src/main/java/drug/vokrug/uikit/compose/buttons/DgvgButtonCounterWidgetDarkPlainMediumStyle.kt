/*
 * Defines the medium dark-plain counter: it uses the same counter font as the bigger plain sizes
 * but with tighter side padding.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp


import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDarkPlainMediumStyle : DgvgButtonCounterWidgetDarkPlainStyle() {

    override val fontStyle: TextStyle
        @Composable get() = ButtonStyleHelpers.counterFontStyle(DgvgComposeTheme)

    /**
     * 2 dp, half the 4 dp used by big, large and x-medium, while the font stays the same.
     */
    override val horizontalPadding: Dp
        get() = 2.dp
}
