/*
 * Large tint counter style with the same 4.dp padding and button text style as the big tint style,
 * so the two render alike.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetNormalTintLargeStyle : DgvgButtonCounterWidgetNormalTintStyle() {

    override val horizontalPadding: Dp
        get() = 4.dp

    override val fontStyle: TextStyle
        @Composable
        get() = DgvgComposeTheme.button.textStyle

}
