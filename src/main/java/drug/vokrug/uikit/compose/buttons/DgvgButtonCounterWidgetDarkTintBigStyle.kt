/*
 * Builds the big dark-tint counter style. The tint colors come from the parent, the font comes
 * from ButtonStyleHelpers.fontStyle, and the horizontal padding is fixed at 4.dp.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp


import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDarkTintBigStyle: DgvgButtonCounterWidgetDarkTintStyle() {

    override val fontStyle: TextStyle @Composable get() = ButtonStyleHelpers.fontStyle(theme = DgvgComposeTheme)

    override val horizontalPadding: Dp get() = 4.dp
}
