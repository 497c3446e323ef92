/*
 * Sets the large dark tint button's size: large font, vertical 10 and horizontal 19 dp padding,
 * and a 22 dp icon; colors come from DgvgActionButtonDarkTintStyle.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDarkTintLargeStyle : DgvgActionButtonDarkTintStyle() {
    override val fontStyle: TextStyle
        @Composable get() = ButtonStyleHelpers.getLargeFontStyle(DgvgComposeTheme)

    override val contentPadding: PaddingValues
        @Composable get() =
        ButtonStyleHelpers.getContentPadding(vertical = 10, horizontal = 19.dp)

    override val iconSize: Dp
        get() = 22.dp

    /**
     * The size values match the big tint variant exactly, so only this counter style separates the
     * two objects.
     */
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDarkTintLargeStyle
}
