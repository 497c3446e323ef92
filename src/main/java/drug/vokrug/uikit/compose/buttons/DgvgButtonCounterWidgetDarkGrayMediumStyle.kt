/*
 * Sets the Medium size of the dark gray counter widget: the same counter font as Big and Large but
 * only 2 dp horizontal padding, half of theirs.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDarkGrayMediumStyle : DgvgButtonCounterWidgetDarkGrayStyle() {
    override val fontStyle: TextStyle
        @Composable get() = ButtonStyleHelpers.counterFontStyle(
            theme = DgvgComposeTheme
        )

    override val horizontalPadding: Dp
        get() = 2.dp
}
