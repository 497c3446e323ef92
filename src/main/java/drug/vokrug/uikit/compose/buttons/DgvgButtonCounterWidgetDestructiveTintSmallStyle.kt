/*
 * Gives the small destructive tint size. It is the only tint object to use caption2B typography,
 * with 2.dp side padding. The colors come from DgvgButtonCounterWidgetDestructiveTintStyle.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDestructiveTintSmallStyle : DgvgButtonCounterWidgetDestructiveTintStyle() {
    override val fontStyle: TextStyle
        @Composable get() = DgvgComposeTheme.typography.caption2B

    override val horizontalPadding: Dp
        get() = 2.dp
}
