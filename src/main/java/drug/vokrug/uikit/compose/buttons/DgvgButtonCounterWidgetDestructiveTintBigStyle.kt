/*
 * Gives the big destructive tint size. It takes the ButtonStyleHelpers.textStyle font and 4.dp
 * side padding. Its colors, a red background with tintColor content, come from the sealed tint
 * parent.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDestructiveTintBigStyle : DgvgButtonCounterWidgetDestructiveTintStyle() {
    override val fontStyle: TextStyle
        @Composable get() = ButtonStyleHelpers.textStyle(DgvgComposeTheme)

    override val horizontalPadding: Dp
        get() = 4.dp
}
