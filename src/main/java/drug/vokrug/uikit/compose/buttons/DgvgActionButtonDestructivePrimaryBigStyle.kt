/*
 * Sizes the primary destructive action button at its big step: headline3B text, 10 by 19 dp
 * padding, a 22 dp icon and the primary big counter style. Colors come from the primary
 * destructive parent.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDestructivePrimaryBigStyle : DgvgActionButtonDestructivePrimaryStyle() {
    override val fontStyle: TextStyle
        @Composable get() = DgvgComposeTheme.typography.headline3B
    override val contentPadding: PaddingValues
        @Composable get() = PaddingValues(vertical = 10.dp, horizontal = 19.dp)
    /**
     * Same icon size as the plain big step, so plain and primary buttons line up at this size.
     */
    override val iconSize: Dp
        get() = 22.dp
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDestructivePrimaryBigStyle
}
