/*
 * Sizes the plain destructive action button at its large step. Font, padding and icon size match
 * the big step, so only the counter style tells the two apart. Colors come from the parent.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDestructivePlainLargeStyle : DgvgActionButtonDestructivePlainStyle() {
    override val fontStyle: TextStyle
        @Composable get() = DgvgComposeTheme.typography.headline3B
    /**
     * Padding is 10 dp at top and bottom and 19 dp at left and right, so 20 dp of height and 38 dp
     * of width.
     */
    override val contentPadding: PaddingValues
        @Composable get() = PaddingValues(vertical = 10.dp, horizontal = 19.dp)
    override val iconSize: Dp
        get() = 22.dp
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDestructivePlainLargeStyle
}
