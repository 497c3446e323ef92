package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

abstract class DgvgButtonCounterWidgetStyle {
    abstract val horizontalPadding: Dp

    @Composable
    abstract fun getFontStyle(): TextStyle

    @Composable
    abstract fun getBackgroundColor(): Color

    @Composable
    abstract fun getContentColor(): Color

    @Composable
    abstract fun getDisabledBackgroundColor(): Color

    @Composable
    abstract fun getDisabledContentColor(): Color
}
