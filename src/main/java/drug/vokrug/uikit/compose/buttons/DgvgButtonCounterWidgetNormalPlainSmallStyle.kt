/*
 * Small plain counter style: the same 2.dp padding as the medium plain style, but the smaller
 * caption2B typography instead of the button text style.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetNormalPlainSmallStyle : DgvgButtonCounterWidgetNormalPlainStyle() {

    override val horizontalPadding: Dp
        get() = 2.dp

    /**
     * The font is the only value that differs from the medium plain style.
     */
    override val fontStyle: TextStyle
        @Composable
        get() = DgvgComposeTheme.typography.caption2B

}
