/*
 * Defines the large dark-primary counter: the colors come from the primary parent, the text from
 * counterFontStyle, and the side padding is 4 dp.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp


import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDarkPrimaryLargeStyle : DgvgButtonCounterWidgetDarkPrimaryStyle() {

    override val fontStyle: TextStyle
        @Composable get() = ButtonStyleHelpers.counterFontStyle(DgvgComposeTheme)

    /**
     * Same 4 dp as the big primary variant, so the two differ only in name.
     */
    override val horizontalPadding: Dp
        get() = 4.dp
}
