/*
 * Builds the small dark-primary counter style. It keeps every color from its parent and sets only
 * the theme's caption2B font and a fixed 2.dp horizontal padding.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDarkPrimarySmallStyle: DgvgButtonCounterWidgetDarkPrimaryStyle() {

    override val fontStyle: TextStyle @Composable get() = DgvgComposeTheme.typography.caption2B

    override val horizontalPadding: Dp get() = 2.dp
}
