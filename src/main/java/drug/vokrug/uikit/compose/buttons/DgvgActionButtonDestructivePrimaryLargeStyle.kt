/*
 * Sizes the primary destructive action button at its large step. Its font, padding and icon size
 * equal the big step's, so the counter style is the only difference.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDestructivePrimaryLargeStyle : DgvgActionButtonDestructivePrimaryStyle() {
    override val fontStyle: TextStyle
        @Composable get() = DgvgComposeTheme.typography.headline3B
    override val contentPadding: PaddingValues
        @Composable get() = PaddingValues(vertical = 10.dp, horizontal = 19.dp)
    /**
     * A plain getter, so it can be read outside a composition, unlike the font and padding.
     */
    override val iconSize: Dp
        get() = 22.dp
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDestructivePrimaryLargeStyle
}
