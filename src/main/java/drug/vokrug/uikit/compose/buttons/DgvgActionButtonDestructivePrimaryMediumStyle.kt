/*
 * Sizes the primary destructive action button at its medium step: headline4B text, 7 by 12 dp
 * padding, an 18 dp icon and the primary medium counter style.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDestructivePrimaryMediumStyle : DgvgActionButtonDestructivePrimaryStyle() {
    override val fontStyle: TextStyle
        /**
         * This reads theme typography, so the getter only works inside a composition.
         */
        @Composable get() = DgvgComposeTheme.typography.headline4B
    override val contentPadding: PaddingValues
        @Composable get() = PaddingValues(vertical = 7.dp, horizontal = 12.dp)
    override val iconSize: Dp
        get() = 18.dp
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDestructivePrimaryMediumStyle
}
