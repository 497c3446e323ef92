/*
 * Gives the large destructive tint size. Its font, ButtonStyleHelpers.textStyle, and its 4.dp
 * padding are the same as the big and XMedium tint objects, so only its type tells them apart.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDestructiveTintLargeStyle : DgvgButtonCounterWidgetDestructiveTintStyle() {
    override val fontStyle: TextStyle
        @Composable get() = ButtonStyleHelpers.textStyle(DgvgComposeTheme)

    override val horizontalPadding: Dp
        get() = 4.dp
}
