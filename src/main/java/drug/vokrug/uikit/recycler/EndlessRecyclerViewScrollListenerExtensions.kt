/*
 * Lets a RecyclerView ask for more items near its bottom with a single lambda, using the default
 * threshold of 6.
 */
package drug.vokrug.uikit.recycler

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addOnLoadMoreBottomListener(lifecycleOwner: LifecycleOwner, onLoadMore: () -> Unit): EndlessRecyclerViewScrollListener {
    val listener = object : EndlessRecyclerViewScrollListener(lifecycleOwner = lifecycleOwner) {
        // Only the bottom callback is forwarded; the others are no-ops.
        override fun onChangeVisibleItemsPosition(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) { }
        override fun onLoadMoreTop() { }
        override fun onLoadMoreBottom() {
            onLoadMore()
        }
    }
    addOnScrollListener(listener)
    // Returned so the caller can later pass it to removeOnScrollListener.
    return listener
}
