/*
 * Medium primary counter style: 2.dp side padding and the theme button text style, with colors
 * from the primary parent.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetNormalPrimaryMediumStyle : DgvgButtonCounterWidgetNormalPrimaryStyle() {

    /**
     * This is half the 4.dp used by the big, large and extra-medium primary styles.
     */
    override val horizontalPadding: Dp
        get() = 2.dp

    override val fontStyle: TextStyle
        @Composable
        get() = DgvgComposeTheme.button.textStyle

}
