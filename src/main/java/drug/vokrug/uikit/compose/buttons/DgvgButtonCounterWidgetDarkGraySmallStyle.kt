/*
 * Defines the small dark-gray counter variant: it keeps the inherited gray colors and sets the
 * text style and side padding.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDarkGraySmallStyle : DgvgButtonCounterWidgetDarkGrayStyle() {

    override val fontStyle: TextStyle
        /**
         * Uses the theme's caption2B type directly, where the larger variants call
         * ButtonStyleHelpers.counterFontStyle.
         */
        @Composable get() = DgvgComposeTheme.typography.caption2B

    /**
     * A fixed 2 dp, so this getter needs no composition.
     */
    override val horizontalPadding: Dp
        get() = 2.dp
}
