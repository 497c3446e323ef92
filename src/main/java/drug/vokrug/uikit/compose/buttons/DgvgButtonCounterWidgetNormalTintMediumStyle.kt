/*
 * Medium tint counter style: 2.dp side padding, half that of the big and large tint styles, with
 * the theme button text style.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetNormalTintMediumStyle : DgvgButtonCounterWidgetNormalTintStyle() {

    override val horizontalPadding: Dp
        get() = 2.dp

    /**
     * This getter is composable, so the font can be read only within composition.
     */
    override val fontStyle: TextStyle
        @Composable
        get() = DgvgComposeTheme.button.textStyle

}
