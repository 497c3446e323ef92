/*
 * Sizes the primary destructive action button at its smallest step: headline5B text, 5 by 10 dp
 * padding, a 16 dp icon and the primary small counter style. Colors come from its parent.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDestructivePrimarySmallStyle : DgvgActionButtonDestructivePrimaryStyle() {
    override val fontStyle: TextStyle
        @Composable get() = DgvgComposeTheme.typography.headline5B
    override val contentPadding: PaddingValues
        @Composable get() = PaddingValues(vertical = 5.dp, horizontal = 10.dp)
    override val iconSize: Dp
        get() = 16.dp
    /**
     * Pairs the small button with the matching small primary destructive counter style.
     */
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDestructivePrimarySmallStyle
}
