/*
 * Sizes the plain destructive action button at its medium step: headline4B text, an 18 dp icon and
 * the medium counter style. Colors come from the plain destructive parent.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDestructivePlainMediumStyle : DgvgActionButtonDestructivePlainStyle() {
    override val fontStyle: TextStyle
        @Composable get() = DgvgComposeTheme.typography.headline4B
    /**
     * With 7 dp vertical and 12 dp horizontal, padding adds 14 dp to height and 24 dp to width.
     */
    override val contentPadding: PaddingValues
        @Composable get() = PaddingValues(vertical = 7.dp, horizontal = 12.dp)
    override val iconSize: Dp
        get() = 18.dp
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDestructivePlainMediumStyle
}
