/*
 * Large primary counter style. Its 4.dp padding and button text style match the big primary style
 * exactly, so the two look the same.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetNormalPrimaryLargeStyle : DgvgButtonCounterWidgetNormalPrimaryStyle() {

    override val horizontalPadding: Dp
        get() = 4.dp

    override val fontStyle: TextStyle
        @Composable
        get() = DgvgComposeTheme.button.textStyle

}
