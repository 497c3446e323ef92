/*
 * Builds the small dark-tint counter style. The font is taken straight from the theme's caption2B,
 * not from ButtonStyleHelpers, and the padding is 2.dp.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDarkTintSmallStyle: DgvgButtonCounterWidgetDarkTintStyle() {

    override val fontStyle: TextStyle @Composable get() = DgvgComposeTheme.typography.caption2B

    override val horizontalPadding: Dp get() = 2.dp
}
