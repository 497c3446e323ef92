/*
 * Lets a composable switch scrolling off: the modifier joins the nested scroll chain and, before
 * children scroll, either consumes nothing or takes the whole delta.
 */
package drug.vokrug.uikit.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll

fun Modifier.scrollEnabled(enabled: Boolean): Modifier = nestedScroll(
    object : NestedScrollConnection {

        // When disabled, all available scroll is consumed before children can use it
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // Offset.Zero leaves the whole delta to children.
            return if (enabled) Offset.Zero else available
        }
    }
)
