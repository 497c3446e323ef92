/*
 * Sets the sizes of the big dark gray action button, while its fill and content colors are
 * inherited from DgvgActionButtonDarkGrayStyle.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDarkGrayBigStyle : DgvgActionButtonDarkGrayStyle() {

    /**
     * The getter can only be read inside composition; it puts 19 dp on each side horizontally and
     * 10 dp above and below the content.
     */
    @get:Composable
    override val contentPadding: PaddingValues
        get() = PaddingValues(horizontal = 19.dp, vertical = 10.dp)

    override val iconSize = 22.dp

    @get:Composable
    override val fontStyle: TextStyle
        get() = DgvgComposeTheme.largeFontStyle

    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDarkGrayBigStyle
}
