/*
 * Declares what every action button style provides: sizing, typography, counter style, and enabled
 * and disabled colors. Theme-dependent members have Composable getters, so they can be read only
 * inside composition, while counterStyle and iconSize are plain and can be read anywhere.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

abstract class DgvgActionButtonStyle() {
    @get:Composable
    abstract val contentPadding: PaddingValues
    @get:Composable
    abstract val fontStyle: TextStyle
    abstract val counterStyle: DgvgButtonCounterWidgetStyle
    abstract val iconSize: Dp

    @get:Composable
    abstract val backgroundColor: Brush
    @get:Composable
    abstract val contentColor: Color
    @get:Composable
    abstract val disabledBackgroundColor: Brush
    @get:Composable
    abstract val disabledContentColor: Color
}
