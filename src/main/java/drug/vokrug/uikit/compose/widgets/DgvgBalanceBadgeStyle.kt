/*
 * Declares the set of colours and the text style a balance badge reads while composing. Each
 * getter is composable, so an implementation can read the current theme.
 */
package drug.vokrug.uikit.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

abstract class DgvgBalanceBadgeStyle {

    @Composable
    abstract fun getBackgroundColor(): Color

    @Composable
    abstract fun getBorderColor(): Color

    @Composable
    abstract fun getTextColor(): Color

    @Composable
    abstract fun getTextStyle(): TextStyle

    @Composable
    abstract fun getEndIconTint(): Color

    /**
     * A null result makes the badge draw the diamond untinted with Image instead of Icon.
     */
    @Composable
    abstract fun getStartIconTint(): Color?
}
