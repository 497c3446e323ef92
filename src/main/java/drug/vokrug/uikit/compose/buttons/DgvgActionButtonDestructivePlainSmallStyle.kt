/*
 * Sizes the plain destructive action button at its smallest step: headline5B text, a 16 dp icon
 * and the small counter style. Colors come from the plain destructive parent.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDestructivePlainSmallStyle : DgvgActionButtonDestructivePlainStyle() {
    override val fontStyle: TextStyle
        @Composable get() = DgvgComposeTheme.typography.headline5B
    /**
     * With 5 dp vertical and 10 dp horizontal, padding adds 10 dp to height and 20 dp to width.
     */
    override val contentPadding: PaddingValues
        @Composable get() = PaddingValues(vertical = 5.dp, horizontal = 10.dp)
    override val iconSize: Dp
        get() = 16.dp
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDestructivePlainSmallStyle
}
