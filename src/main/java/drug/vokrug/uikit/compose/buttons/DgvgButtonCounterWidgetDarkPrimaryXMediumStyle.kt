/*
 * Builds the XMedium dark-primary counter style. Its colors come from the parent, its font comes
 * from ButtonStyleHelpers.fontStyle for the current theme, and its padding is 4.dp.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp


import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDarkPrimaryXMediumStyle: DgvgButtonCounterWidgetDarkPrimaryStyle() {

    override val fontStyle: TextStyle @Composable get() = ButtonStyleHelpers.fontStyle(theme = DgvgComposeTheme)

    override val horizontalPadding: Dp get() = 4.dp
}
