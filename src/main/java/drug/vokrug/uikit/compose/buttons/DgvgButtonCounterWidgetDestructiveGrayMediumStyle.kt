/*
 * Builds the medium destructive-gray counter style. Its colors come from the destructive-gray
 * parent and its font from ButtonStyleHelpers.fontStyle, and it uses a narrower 2.dp horizontal
 * padding.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp


import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDestructiveGrayMediumStyle: DgvgButtonCounterWidgetDestructiveGrayStyle() {

    override val fontStyle: TextStyle @Composable get() = ButtonStyleHelpers.fontStyle(theme = DgvgComposeTheme)

    override val horizontalPadding: Dp get() = 2.dp
}
