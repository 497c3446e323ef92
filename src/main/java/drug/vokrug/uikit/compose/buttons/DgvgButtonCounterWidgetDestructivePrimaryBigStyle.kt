/*
 * Big primary destructive counter style: helper text style plus 4 dp horizontal padding, with
 * colours from the primary destructive parent.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp


import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDestructivePrimaryBigStyle : DgvgButtonCounterWidgetDestructivePrimaryStyle() {
    override val fontStyle: TextStyle
        @Composable
        get() = ButtonStyleHelpers.textStyle(DgvgComposeTheme)
    override val horizontalPadding = 4.dp
}
