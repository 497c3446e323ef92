/*
 * Supplies the Medium sizing for the tinted action button: 7 vertical and 12 dp horizontal
 * padding, the medium font and an 18 dp icon, with colors from the tint parent.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonNormalTintMediumStyle : DgvgActionButtonNormalTintStyle() {
    override val contentPadding: PaddingValues
        @Composable get() = ButtonStyleHelpers.contentPadding(
            verticalPadding = 7,
            horizontalPadding = 12.dp
        )

    override val fontStyle: TextStyle
        @Composable get() = ButtonStyleHelpers.mediumFontStyle(
            theme = DgvgComposeTheme
        )

    /**
     * Counter style chosen to match this button's variant and size.
     */
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetNormalTintMediumStyle

    override val iconSize: Dp
        get() = 18.dp
}
