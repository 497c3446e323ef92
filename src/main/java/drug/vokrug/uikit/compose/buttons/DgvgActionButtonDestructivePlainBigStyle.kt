/*
 * Sizes the plain destructive action button at its big step: headline3B text, 10 dp vertical and
 * 19 dp horizontal padding, a 22 dp icon, and the big counter style. Colors come from the plain
 * destructive parent.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDestructivePlainBigStyle : DgvgActionButtonDestructivePlainStyle() {
    override val fontStyle: TextStyle
        @Composable get() = DgvgComposeTheme.typography.headline3B
    override val contentPadding: PaddingValues
        @Composable get() = PaddingValues(vertical = 10.dp, horizontal = 19.dp)
    /**
     * Not composable, so this can be read outside a composition.
     */
    override val iconSize: Dp
        get() = 22.dp
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDestructivePlainBigStyle
}
