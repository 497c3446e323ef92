/*
 * XMedium gray destructive counter style: text style from ButtonStyleHelpers and 4 dp horizontal
 * padding, with colours from the gray base.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp


import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDestructiveGrayXMediumStyle : DgvgButtonCounterWidgetDestructiveGrayStyle() {
    override val fontStyle: TextStyle
        @Composable
        get() = ButtonStyleHelpers.textStyle(DgvgComposeTheme)
    /**
     * Plain val fixed when the object is created, unlike the composable font getter.
     */
    override val horizontalPadding = 4.dp
}
