/*
 * Gives the XMedium destructive primary size. It takes the shared text style from
 * ButtonStyleHelpers.textStyle and uses 4.dp horizontal padding, twice the small variant's 2.dp.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDestructivePrimaryXMediumStyle : DgvgButtonCounterWidgetDestructivePrimaryStyle() {
    override val fontStyle: TextStyle
        @Composable get() = ButtonStyleHelpers.textStyle(DgvgComposeTheme)

    override val horizontalPadding: Dp
        get() = 4.dp
}
