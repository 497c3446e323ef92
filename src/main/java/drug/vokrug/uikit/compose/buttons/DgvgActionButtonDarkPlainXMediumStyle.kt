/*
 * Sets the extra-medium dark plain button's size: medium font, vertical 8 and horizontal 16 dp
 * padding, and an 18 dp icon.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDarkPlainXMediumStyle : DgvgActionButtonDarkPlainStyle() {
    override val fontStyle: TextStyle
        @Composable get() = ButtonStyleHelpers.getMediumFontStyle(DgvgComposeTheme)

    override val contentPadding: PaddingValues
        @Composable get() =
        ButtonStyleHelpers.getContentPadding(vertical = 8, horizontal = 16.dp)

    override val iconSize: Dp
        get() = 18.dp

    /**
     * Points to the matching dark plain counter style, so a counter badge on this button follows
     * its size and palette.
     */
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDarkPlainXMediumStyle
}
