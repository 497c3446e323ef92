/*
 * Sizes the plain destructive action button between its medium and big steps. It uses headline4B
 * text and an 18 dp icon like medium, but 8 by 16 dp padding and the XMedium counter style.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDestructivePlainXMediumStyle : DgvgActionButtonDestructivePlainStyle() {
    override val fontStyle: TextStyle
        @Composable get() = DgvgComposeTheme.typography.headline4B
    override val contentPadding: PaddingValues
        /**
         * This is 1 dp more vertical and 4 dp more horizontal padding than the medium step.
         */
        @Composable get() = PaddingValues(vertical = 8.dp, horizontal = 16.dp)
    override val iconSize: Dp
        get() = 18.dp
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDestructivePlainXMediumStyle
}
