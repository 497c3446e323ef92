/*
 * Gives the small size of the destructive primary counter widget style. The colors come from the
 * sealed parent, and this object sets only caption2B text and 2.dp side padding.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDestructivePrimarySmallStyle : DgvgButtonCounterWidgetDestructivePrimaryStyle() {
    override val fontStyle: TextStyle
        @Composable get() = DgvgComposeTheme.typography.caption2B

    override val horizontalPadding: Dp
        get() = 2.dp
}
