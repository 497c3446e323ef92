/*
 * Large plain destructive counter style. Its values match the Big variant, with the helper text
 * style and 4 dp padding over plain colours.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp


import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDestructivePlainLargeStyle : DgvgButtonCounterWidgetDestructivePlainStyle() {
    override val fontStyle: TextStyle
        @Composable
        get() = ButtonStyleHelpers.textStyle(DgvgComposeTheme)
    override val horizontalPadding = 4.dp
}
