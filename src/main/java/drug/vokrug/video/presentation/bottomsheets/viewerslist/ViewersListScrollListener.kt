/*
 * Endless-scroll listener for the viewers list that pages only downward, with the default
 * threshold of six items passed to the base listener.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.uikit.recycler.EndlessRecyclerViewScrollListener

class ViewersListScrollListener(
        recyclerView: RecyclerView,
        itemCountThreshold: Int = 6,
        lifecycleOwner: LifecycleOwner,
        private val loadMore: () -> Unit
) : EndlessRecyclerViewScrollListener(itemCountThreshold, lifecycleOwner) {

    /**
     * Forwards the bottom trigger directly to the caller's loadMore callback.
     */
    override fun onLoadMoreBottom() {
        loadMore()
    }

    /**
     * Top loading and visible-range changes are deliberately ignored.
     */
    override fun onLoadMoreTop() {
    }

    override fun onChangeVisibleItemsPosition(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {
    }
}
