/*
 * Sets the sizes of the medium dark plain action button: 12 by 7 dp padding, an 18 dp icon and the
 * theme's medium font.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDarkPlainMediumStyle : DgvgActionButtonDarkPlainStyle() {

    @get:Composable
    override val contentPadding: PaddingValues
        get() = PaddingValues(horizontal = 12.dp, vertical = 7.dp)

    override val iconSize = 18.dp

    @get:Composable
    override val fontStyle: TextStyle
        get() = DgvgComposeTheme.mediumFontStyle

    /**
     * The counter is chosen to match this button's size and plain variant.
     */
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDarkPlainMediumStyle
}
