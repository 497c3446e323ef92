/*
 * Sets the extra-medium dark primary button's size: medium font, vertical 8 and horizontal 16 dp
 * padding, and an 18 dp icon.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDarkPrimaryXMediumStyle : DgvgActionButtonDarkPrimaryStyle() {
    override val fontStyle: TextStyle
        @Composable get() = ButtonStyleHelpers.getMediumFontStyle(DgvgComposeTheme)

    /**
     * These values equal the dark plain extra-medium padding, so the two families line up at this
     * size.
     */
    override val contentPadding: PaddingValues
        @Composable get() =
        ButtonStyleHelpers.getContentPadding(vertical = 8, horizontal = 16.dp)

    override val iconSize: Dp
        get() = 18.dp

    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDarkPrimaryXMediumStyle
}
