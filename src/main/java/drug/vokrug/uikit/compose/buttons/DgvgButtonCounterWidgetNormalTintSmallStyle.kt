package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * The small counter size keeps the normal-tint colors of its parent. It uses 2 dp of horizontal
 * padding, half of the XMedium variant's 4 dp, and the caption2B theme font.
 */
data object DgvgButtonCounterWidgetNormalTintSmallStyle : DgvgButtonCounterWidgetNormalTintStyle() {
    override val horizontalPadding: Dp
        get() = 2.dp

    override val fontStyle: TextStyle
        @Composable get() = DgvgComposeTheme.typography.caption2B
}
