/*
 * Gives the XMedium destructive tint size. It uses ButtonStyleHelpers.textStyle and 4.dp
 * horizontal padding, and it inherits the red-background tint colors from its sealed parent.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDestructiveTintXMediumStyle : DgvgButtonCounterWidgetDestructiveTintStyle() {
    override val fontStyle: TextStyle
        @Composable get() = ButtonStyleHelpers.textStyle(DgvgComposeTheme)

    override val horizontalPadding: Dp
        get() = 4.dp
}
