/*
 * Big gray counter style: caption1B text with 4 dp horizontal padding, and colors inherited from
 * the gray base style.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetNormalGrayBigStyle : DgvgButtonCounterWidgetNormalGrayStyle() {
    override val fontStyle: TextStyle
        @Composable
        get() = DgvgComposeTheme.typography.caption1B
    /**
     * Same padding and font as the Large and XMedium gray styles.
     */
    override val horizontalPadding: Dp
        get() = 4.dp
}
