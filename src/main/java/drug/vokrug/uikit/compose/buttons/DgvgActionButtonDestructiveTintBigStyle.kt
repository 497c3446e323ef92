/*
 * Sets the Big size of the destructive tint button: 10 vertical and 19.dp horizontal padding, big
 * font and 22.dp icons. The translucent red colours come from the tint parent style.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDestructiveTintBigStyle : DgvgActionButtonDestructiveTintStyle() {

    override val contentPadding: PaddingValues
        @Composable
        get() = ButtonStyleHelpers.contentPadding(
            verticalPadding = 10,
            horizontalPadding = 19.dp,
        )

    override val fontStyle: TextStyle
        @Composable
        get() = ButtonStyleHelpers.bigFontStyle(DgvgComposeTheme)

    override val iconSize: Dp
        get() = 22.dp

    /**
     * The counter style is the only value that differs from the Large variant, which uses
     * identical padding, font and icon size.
     */
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDestructiveTintBigStyle
}
