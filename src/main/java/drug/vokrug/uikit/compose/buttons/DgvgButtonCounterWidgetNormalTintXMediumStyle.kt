package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * The extra-medium counter size keeps the normal-tint colors of its parent. It uses 4 dp of
 * horizontal padding, twice the Small variant's 2 dp, and the theme's counterXMediumFont.
 */
data object DgvgButtonCounterWidgetNormalTintXMediumStyle : DgvgButtonCounterWidgetNormalTintStyle() {
    override val horizontalPadding: Dp
        get() = 4.dp

    override val fontStyle: TextStyle
        @Composable get() = DgvgComposeTheme.typography.counterXMediumFont
}
