/*
 * Small plain destructive counter style: it uses theme caption2B directly instead of the shared
 * helper, with 2 dp padding.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgButtonCounterWidgetDestructivePlainSmallStyle : DgvgButtonCounterWidgetDestructivePlainStyle() {
    override val fontStyle: TextStyle
        /**
         * The theme typography is read at composition time.
         */
        @Composable
        get() = DgvgComposeTheme.typography.caption2B
    override val horizontalPadding = 2.dp
}
