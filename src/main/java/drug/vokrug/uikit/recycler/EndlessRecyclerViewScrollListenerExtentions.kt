/*
 * Registers a scroll listener on the RecyclerView that is bound to the given lifecycle owner and
 * calls onLoadMore only for the bottom load-more event, then returns that listener.
 */
package drug.vokrug.uikit.recycler

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addOnLoadMoreBottomListener(lifecycleOwner: LifecycleOwner, onLoadMore: () -> Unit): EndlessRecyclerViewScrollListener {
    return object: EndlessRecyclerViewScrollListener(lifecycleOwner = lifecycleOwner) {
        /**
         * Visible-range changes and top load-more events are ignored.
         */
        override fun onChangeVisibleItemsPosition(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {}
        override fun onLoadMoreTop() {}
        override fun onLoadMoreBottom() { onLoadMore() }
    }.also {
        addOnScrollListener(it)
    }
}
