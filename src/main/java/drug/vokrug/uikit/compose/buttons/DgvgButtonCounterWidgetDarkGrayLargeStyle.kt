/*
 * Sets the Large size of the dark gray counter widget with the shared counter font and 4 dp
 * horizontal padding, the same values the Big size uses.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDarkGrayLargeStyle : DgvgButtonCounterWidgetDarkGrayStyle() {
    override val fontStyle: TextStyle
        @Composable get() = ButtonStyleHelpers.counterFontStyle(
            theme = DgvgComposeTheme
        )

    override val horizontalPadding: Dp
        get() = 4.dp
}
