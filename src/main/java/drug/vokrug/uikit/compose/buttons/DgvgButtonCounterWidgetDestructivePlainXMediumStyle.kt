/*
 * XMedium plain destructive counter style: helper text style and 4 dp horizontal padding, with
 * colours from the plain parent.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp


import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDestructivePlainXMediumStyle : DgvgButtonCounterWidgetDestructivePlainStyle() {
    override val fontStyle: TextStyle
        @Composable
        get() = ButtonStyleHelpers.textStyle(DgvgComposeTheme)
    /**
     * Wider than the Medium variant's 2 dp.
     */
    override val horizontalPadding = 4.dp
}
