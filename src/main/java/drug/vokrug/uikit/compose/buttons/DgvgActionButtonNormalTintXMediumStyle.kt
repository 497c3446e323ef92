/*
 * Supplies the XMedium sizing for the tinted action button, between Medium and Big: 8 vertical and
 * 16 dp horizontal padding, the medium font and an 18 dp icon. These values match the primary
 * XMedium style, so both variants share one footprint at this size.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonNormalTintXMediumStyle : DgvgActionButtonNormalTintStyle() {
    override val contentPadding: PaddingValues
        @Composable get() = ButtonStyleHelpers.contentPadding(
            verticalPadding = 8,
            horizontalPadding = 16.dp
        )

    override val fontStyle: TextStyle
        @Composable get() = ButtonStyleHelpers.mediumFontStyle(
            theme = DgvgComposeTheme
        )

    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetNormalTintXMediumStyle

    override val iconSize: Dp
        get() = 18.dp
}
