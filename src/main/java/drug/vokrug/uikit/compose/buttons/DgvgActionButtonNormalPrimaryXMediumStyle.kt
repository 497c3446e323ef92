/*
 * Supplies the XMedium sizing for the primary action button: content padding, text style, counter
 * style and a fixed 18 dp icon, with colors inherited from the primary parent style.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonNormalPrimaryXMediumStyle : DgvgActionButtonNormalPrimaryStyle() {
    override val contentPadding: PaddingValues
        /**
         * The base class declares this getter Composable, so the padding can be read only during
         * composition.
         */
        @Composable get() = ButtonStyleHelpers.contentPadding(
            verticalPadding = 8,
            horizontalPadding = 16.dp
        )

    override val fontStyle: TextStyle
        @Composable get() = ButtonStyleHelpers.mediumFontStyle(
            theme = DgvgComposeTheme
        )

    /**
     * Paired with the counter style of the same variant and size, so a counter inside this button
     * matches it.
     */
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetNormalPrimaryXMediumStyle

    override val iconSize: Dp
        get() = 18.dp
}
