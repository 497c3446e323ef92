/*
 * Lists the colors and the text style that every pager tab style must supply. Each getter is
 * composable, so a subclass such as the accent style can read theme values while the tab is
 * composed.
 */
package drug.vokrug.uikit.compose.pager.tabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

abstract class DgvgPagerTabStyle {
    @get:Composable
    abstract val backgroundColor: Color

    @get:Composable
    abstract val iconTint: Color

    @get:Composable
    abstract val unselectedIconTint: Color

    @get:Composable
    abstract val unselectedContentColor: Color

    @get:Composable
    abstract val selectedContentColor: Color

    @get:Composable
    abstract val textStyle: TextStyle

    @get:Composable
    abstract val indicatorColor: Color
}
