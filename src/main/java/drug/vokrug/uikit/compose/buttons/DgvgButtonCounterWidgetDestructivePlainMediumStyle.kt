/*
 * Medium plain destructive counter style: helper text style with a narrower 2 dp horizontal
 * padding, and colours inherited from the plain base.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp


import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDestructivePlainMediumStyle : DgvgButtonCounterWidgetDestructivePlainStyle() {
    override val fontStyle: TextStyle
        @Composable
        get() = ButtonStyleHelpers.textStyle(DgvgComposeTheme)
    override val horizontalPadding = 2.dp
}
