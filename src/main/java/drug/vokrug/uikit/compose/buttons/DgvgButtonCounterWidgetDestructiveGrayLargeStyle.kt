/*
 * Builds the large destructive-gray counter style. It takes its colors from the destructive-gray
 * parent and its font from ButtonStyleHelpers.fontStyle, and its padding is 4.dp, the same as the
 * Big size.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp


import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDestructiveGrayLargeStyle: DgvgButtonCounterWidgetDestructiveGrayStyle() {

    override val fontStyle: TextStyle @Composable get() = ButtonStyleHelpers.fontStyle(theme = DgvgComposeTheme)

    override val horizontalPadding: Dp get() = 4.dp
}
