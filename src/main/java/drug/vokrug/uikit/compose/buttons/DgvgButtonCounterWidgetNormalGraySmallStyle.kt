/*
 * Smallest gray counter style: it is the only style here that uses caption2B text, with 2 dp side
 * padding and the gray base colors.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetNormalGraySmallStyle : DgvgButtonCounterWidgetNormalGrayStyle() {
    override val fontStyle: TextStyle
        @Composable
        get() = DgvgComposeTheme.typography.caption2B
    override val horizontalPadding: Dp
        get() = 2.dp
}
