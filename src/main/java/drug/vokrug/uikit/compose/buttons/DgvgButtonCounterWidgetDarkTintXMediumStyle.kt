/*
 * Builds the XMedium dark-tint counter style. It uses the parent's tint colors, the font from
 * ButtonStyleHelpers.fontStyle, and 4.dp horizontal padding, like the Big and Large sizes.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp


import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDarkTintXMediumStyle: DgvgButtonCounterWidgetDarkTintStyle() {

    override val fontStyle: TextStyle @Composable get() = ButtonStyleHelpers.fontStyle(theme = DgvgComposeTheme)

    override val horizontalPadding: Dp get() = 4.dp
}
