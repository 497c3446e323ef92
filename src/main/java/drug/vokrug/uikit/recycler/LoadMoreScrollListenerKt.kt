/*
 * Adds a scroll listener that calls loadMore when the list nears its end, returning nothing.
 */
package drug.vokrug.uikit.recycler

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setOnLoadMore(prefetchDistance: Int = 5, reloadAttempts: Int = 3, loadMore: () -> Unit) {
    LoadMoreScrollListener(prefetchDistance, reloadAttempts, loadMore).apply { addOnScrollListener(this) }
}
