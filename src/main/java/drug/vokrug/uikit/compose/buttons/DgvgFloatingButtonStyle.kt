/*
 * Defines the closed set of floating-button color schemes, from which the button picks enabled or
 * disabled colors while composing.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

sealed class DgvgFloatingButtonStyle {

    @Composable
    abstract fun getContentColor() : Color

    @Composable
    abstract fun getBackgroundColor(): Color

    @Composable
    abstract fun getDisabledContentColor() : Color

    @Composable
    abstract fun getDisabledBackgroundColor(): Color
}
