/*
 * Sets the smallest dark primary button's size: a 16 dp icon, vertical 5 and horizontal 10 dp
 * padding, and a bold headline text style.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDarkPrimarySmallStyle : DgvgActionButtonDarkPrimaryStyle() {
    /**
     * The font is read straight from the theme typography instead of going through
     * ButtonStyleHelpers, as the larger sizes do.
     */
    override val fontStyle: TextStyle
        @Composable get() = DgvgComposeTheme.typography.headline5B

    override val contentPadding: PaddingValues
        @Composable get() =
        ButtonStyleHelpers.getContentPadding(vertical = 5, horizontal = 10.dp)

    override val iconSize: Dp
        get() = 16.dp

    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDarkPrimarySmallStyle
}
