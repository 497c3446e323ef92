/*
 * Medium plain counter style: 2.dp side padding and the theme's button text style, with all colors
 * inherited from the plain parent.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetNormalPlainMediumStyle : DgvgButtonCounterWidgetNormalPlainStyle() {

    override val horizontalPadding: Dp
        get() = 2.dp

    /**
     * This getter is composable, so the font can only be read during composition, unlike the
     * padding above.
     */
    override val fontStyle: TextStyle
        @Composable
        get() = DgvgComposeTheme.button.textStyle

}
