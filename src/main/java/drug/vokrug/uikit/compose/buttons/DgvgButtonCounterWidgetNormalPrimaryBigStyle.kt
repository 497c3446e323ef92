/*
 * Big primary counter style: 4.dp side padding and the theme button text style, drawn with the
 * primary parent's swapped button colors.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetNormalPrimaryBigStyle : DgvgButtonCounterWidgetNormalPrimaryStyle() {

    override val horizontalPadding: Dp
        get() = 4.dp

    override val fontStyle: TextStyle
        @Composable
        get() = DgvgComposeTheme.button.textStyle

}
