package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Sets what every counter widget style must supply: a padding, a font, and enabled and disabled
 * color pairs. All of these getters are composable except horizontalPadding, so the padding must
 * be a fixed value that does not read the theme.
 */
abstract class DgvgButtonCounterWidgetStyle {
    abstract val horizontalPadding: Dp

    @get:Composable
    abstract val fontStyle: TextStyle

    @get:Composable
    abstract val backgroundColor: Color

    @get:Composable
    abstract val contentColor: Color

    @get:Composable
    abstract val disabledBackgroundColor: Color

    @get:Composable
    abstract val disabledContentColor: Color
}
