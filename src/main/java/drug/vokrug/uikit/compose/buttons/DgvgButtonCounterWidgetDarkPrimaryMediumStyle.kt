/*
 * Defines the medium dark-primary counter: it has the same helper font as the larger primary sizes
 * but narrower side padding.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp


import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDarkPrimaryMediumStyle : DgvgButtonCounterWidgetDarkPrimaryStyle() {

    override val fontStyle: TextStyle
        @Composable get() = ButtonStyleHelpers.counterFontStyle(DgvgComposeTheme)

    /**
     * 2 dp, half that of the big and large primary variants, which keeps the medium counter
     * tighter.
     */
    override val horizontalPadding: Dp
        get() = 2.dp
}
