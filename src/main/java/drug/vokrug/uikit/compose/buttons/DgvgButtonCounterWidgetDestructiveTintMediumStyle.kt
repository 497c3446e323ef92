/*
 * Gives the medium destructive tint size. It uses the shared ButtonStyleHelpers.textStyle font but
 * only 2.dp horizontal padding, half the 4.dp of the larger tint sizes.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDestructiveTintMediumStyle : DgvgButtonCounterWidgetDestructiveTintStyle() {
    override val fontStyle: TextStyle
        @Composable get() = ButtonStyleHelpers.textStyle(DgvgComposeTheme)

    override val horizontalPadding: Dp
        get() = 2.dp
}
