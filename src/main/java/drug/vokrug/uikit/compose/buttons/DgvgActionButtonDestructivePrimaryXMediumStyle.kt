/*
 * Sets the XMedium size of the destructive primary button: 8 vertical and 16.dp horizontal
 * padding, medium font, 18.dp icons and the matching destructive primary counter. Colours come
 * from the parent style.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDestructivePrimaryXMediumStyle : DgvgActionButtonDestructivePrimaryStyle() {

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

    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDestructivePrimaryXMediumStyle
}
