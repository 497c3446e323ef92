/*
 * Immutable state for the top-streamers list: the rendered rows plus a flag that the list has
 * content.
 */
package drug.vokrug.video.presentation.topstreamers

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.delegateadapter.IComparableItem

@StabilityInferred(parameters = 0)
data class TopStreamersListViewState(
        val streamers: List<IComparableItem> = emptyList(),
        val listAvailable: Boolean = true
)
