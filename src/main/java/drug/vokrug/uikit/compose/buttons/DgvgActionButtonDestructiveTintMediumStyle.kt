/*
 * Sets the Medium size of the destructive tint button: 7 vertical and 12.dp horizontal padding,
 * medium font and 18.dp icons. Colours come from the tint parent style.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDestructiveTintMediumStyle : DgvgActionButtonDestructiveTintStyle() {

    /**
     * Vertical padding is passed as a plain number and horizontal padding as a Dp. The XMedium
     * variant uses 8 and 16.dp with the same font and icon size.
     */
    override val contentPadding: PaddingValues
        @Composable
        get() = ButtonStyleHelpers.contentPadding(
            verticalPadding = 7,
            horizontalPadding = 12.dp,
        )

    override val fontStyle: TextStyle
        @Composable
        get() = ButtonStyleHelpers.mediumFontStyle(DgvgComposeTheme)

    override val iconSize: Dp
        get() = 18.dp

    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDestructiveTintMediumStyle
}
