/*
 * Small primary counter style: 2.dp padding like the medium primary style, but with the smaller
 * caption2B typography.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetNormalPrimarySmallStyle : DgvgButtonCounterWidgetNormalPrimaryStyle() {

    override val horizontalPadding: Dp
        get() = 2.dp

    /**
     * The font is the only value that differs from the medium primary style.
     */
    override val fontStyle: TextStyle
        @Composable
        get() = DgvgComposeTheme.typography.caption2B

}
