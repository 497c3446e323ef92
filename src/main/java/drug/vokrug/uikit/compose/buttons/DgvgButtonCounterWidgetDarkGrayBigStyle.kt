/*
 * Sets the Big size of the dark gray counter widget: the shared counter font from
 * ButtonStyleHelpers and 4 dp horizontal padding, identical to the Large size.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDarkGrayBigStyle : DgvgButtonCounterWidgetDarkGrayStyle() {
    override val fontStyle: TextStyle
        @Composable get() = ButtonStyleHelpers.counterFontStyle(
            theme = DgvgComposeTheme
        )

    override val horizontalPadding: Dp
        get() = 4.dp
}
