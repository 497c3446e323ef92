/*
 * Big plain destructive counter style, combining the helper's text style with 4 dp horizontal
 * padding over the plain parent's colours.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp


import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Data object: a single shared instance, compared and printed by its name.
 */
data object DgvgButtonCounterWidgetDestructivePlainBigStyle : DgvgButtonCounterWidgetDestructivePlainStyle() {
    override val fontStyle: TextStyle
        @Composable
        get() = ButtonStyleHelpers.textStyle(DgvgComposeTheme)
    override val horizontalPadding = 4.dp
}
