/*
 * Sets the XMedium size of the destructive tint button: 8 vertical and 16.dp horizontal padding,
 * medium font and 18.dp icons. The translucent red colours come from the tint parent style.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDestructiveTintXMediumStyle : DgvgActionButtonDestructiveTintStyle() {

    override val contentPadding: PaddingValues
        @Composable
        get() = ButtonStyleHelpers.contentPadding(
            verticalPadding = 8,
            horizontalPadding = 16.dp,
        )

    override val fontStyle: TextStyle
        @Composable
        get() = ButtonStyleHelpers.mediumFontStyle(DgvgComposeTheme)

    override val iconSize: Dp
        get() = 18.dp

    /**
     * Sizing matches the destructive primary XMedium style exactly. Only the parent colours and
     * this counter reference differ.
     */
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDestructiveTintXMediumStyle
}
