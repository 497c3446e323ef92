/*
 * Medium gray counter style: caption1B text with a tighter 2 dp side padding, and colors from the
 * gray base style.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetNormalGrayMediumStyle : DgvgButtonCounterWidgetNormalGrayStyle() {
    override val fontStyle: TextStyle
        @Composable
        get() = DgvgComposeTheme.typography.caption1B
    /**
     * This is half the 4 dp used by the larger gray sizes.
     */
    override val horizontalPadding: Dp
        get() = 2.dp
}
