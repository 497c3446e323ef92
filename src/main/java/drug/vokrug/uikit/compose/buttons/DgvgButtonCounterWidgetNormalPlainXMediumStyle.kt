/*
 * Extra-medium plain counter style: 4.dp side padding, double the medium plain style's, with the
 * theme button text style and the plain parent's colors.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetNormalPlainXMediumStyle : DgvgButtonCounterWidgetNormalPlainStyle() {

    override val horizontalPadding: Dp
        get() = 4.dp

    override val fontStyle: TextStyle
        @Composable
        get() = DgvgComposeTheme.button.textStyle

}
