/*
 * Sets the sizes of the dark gray action button between medium and big: 16 by 8 dp padding, the
 * medium font and an 18 dp icon, with colors from DgvgActionButtonDarkGrayStyle.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDarkGrayXMediumStyle : DgvgActionButtonDarkGrayStyle() {

    @get:Composable
    override val contentPadding: PaddingValues
        get() = PaddingValues(horizontal = 16.dp, vertical = 8.dp)

    override val iconSize = 18.dp

    @get:Composable
    override val fontStyle: TextStyle
        get() = DgvgComposeTheme.mediumFontStyle

    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDarkGrayXMediumStyle
}
