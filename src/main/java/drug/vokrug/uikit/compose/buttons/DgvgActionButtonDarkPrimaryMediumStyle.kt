/*
 * Sets the medium dark primary button's size: medium font and an 18 dp icon, with tighter padding
 * than the extra-medium variant.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDarkPrimaryMediumStyle : DgvgActionButtonDarkPrimaryStyle() {
    override val fontStyle: TextStyle
        @Composable get() = ButtonStyleHelpers.getMediumFontStyle(DgvgComposeTheme)

    /**
     * Vertical 7 and horizontal 12 dp sit just below the extra-medium 8 and 16 dp, which use the
     * same font and icon size.
     */
    override val contentPadding: PaddingValues
        @Composable get() =
        ButtonStyleHelpers.getContentPadding(vertical = 7, horizontal = 12.dp)

    override val iconSize: Dp
        get() = 18.dp

    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDarkPrimaryMediumStyle
}
