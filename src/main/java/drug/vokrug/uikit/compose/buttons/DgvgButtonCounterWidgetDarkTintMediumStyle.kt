/*
 * Builds the medium dark-tint counter style. It uses the parent's tint colors, the font from
 * ButtonStyleHelpers.fontStyle, and a narrower 2.dp horizontal padding.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp


import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDarkTintMediumStyle: DgvgButtonCounterWidgetDarkTintStyle() {

    override val fontStyle: TextStyle @Composable get() = ButtonStyleHelpers.fontStyle(theme = DgvgComposeTheme)

    override val horizontalPadding: Dp get() = 2.dp
}
