/*
 * Watches scrolling in a RecyclerView and asks subclasses for more data near either end of the
 * list. Each real scroll runs tryToLoadMore, which reads the first and last visible positions from
 * the layout manager. When that range changes, the listener reports it through
 * onChangeVisibleItemsPosition. It then fires onLoadMoreBottom or onLoadMoreTop when the range
 * comes within itemCountThreshold of an end. Per-direction flags stop repeat requests until the
 * item count grows or a delayed reset runs. The delayed reset is disposed when lifecycleOwner is
 * destroyed.
 */
package drug.vokrug.uikit.recycler

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import drug.vokrug.runAfterDelay
import drug.vokrug.uikit.recycler.spanned.SpannedGridLayoutManager
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onDestroy
import java.util.concurrent.atomic.AtomicBoolean

abstract class EndlessRecyclerViewScrollListener(
    private val itemCountThreshold: Int = 6,
    private val lifecycleOwner: LifecycleOwner) : RecyclerView.OnScrollListener() {

    /**
     * Item count recorded when a load was last seen to finish; both directions share it.
     */
    private var previousTotal = 0
    private var latestFirstVisibleItemPosition = RecyclerView.NO_POSITION
    private var latestLastVisibleItemPosition = RecyclerView.NO_POSITION

    /**
     * True while a bottom load is pending; cleared by the item count growing or by the timed
     * reset.
     */
    private var loadingMoreBottom = AtomicBoolean(false)
    private var loadingMoreTop = AtomicBoolean(false)

    /**
     * Returns the smallest of the per-span positions, or 0 for an empty array.
     */
    private fun getFirstVisibleItem(firstVisibleItemPositions: IntArray): Int {
        var firstVisibleItem = 0
        for (i in firstVisibleItemPositions.indices) {
            if (i == 0) {
                firstVisibleItem = firstVisibleItemPositions[i]
            } else if (firstVisibleItemPositions[i] < firstVisibleItem) {
                firstVisibleItem = firstVisibleItemPositions[i]
            }
        }
        return firstVisibleItem
    }

    /**
     * Returns the largest of the per-span positions, or 0 for an empty array.
     */
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var lastVisibleItem = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                lastVisibleItem = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > lastVisibleItem) {
                lastVisibleItem = lastVisibleItemPositions[i]
            }
        }
        return lastVisibleItem
    }

    private fun tryToLoadMore(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager

        layoutManager?.let {
            var firstVisibleItem = RecyclerView.NO_POSITION
            var lastVisibleItem = RecyclerView.NO_POSITION
            val totalItemCount = layoutManager.itemCount

            // A staggered grid reports one position per span, so the range is reduced to the
            // lowest first and the highest last.
            if (layoutManager is StaggeredGridLayoutManager) {
                firstVisibleItem = getFirstVisibleItem(layoutManager.findFirstVisibleItemPositions(null))
                lastVisibleItem = getLastVisibleItem(layoutManager.findLastVisibleItemPositions(null))
            } else if (layoutManager is GridLayoutManager) {
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            } else if (layoutManager is LinearLayoutManager) {
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            } else if (layoutManager is SpannedGridLayoutManager) {
                firstVisibleItem = layoutManager.firstVisiblePosition
                lastVisibleItem = layoutManager.lastVisiblePosition
            }

            // Work is skipped while the visible range is unchanged, so several scroll callbacks
            // within one range fire at most one request per direction.
            if (latestFirstVisibleItemPosition != firstVisibleItem || latestLastVisibleItemPosition != lastVisibleItem) {
                latestFirstVisibleItemPosition = firstVisibleItem
                latestLastVisibleItemPosition = lastVisibleItem

                onChangeVisibleItemsPosition(firstVisibleItem, lastVisibleItem)

                // The item count grew past previousTotal, so the pending load is taken as done and
                // the flag is released.
                if (loadingMoreBottom.get() && totalItemCount > previousTotal) {
                    loadingMoreBottom.set(false)
                    previousTotal = totalItemCount
                }

                if (loadingMoreTop.get() && totalItemCount > previousTotal) {
                    loadingMoreTop.set(false)
                    previousTotal = totalItemCount
                }

                // Example with threshold 6 and 20 items: last visible 15 gives 15 + 6 = 21 > 20,
                // so a bottom load starts; last visible 14 gives 20, so none does.
                if (!loadingMoreBottom.get() && lastVisibleItem + itemCountThreshold > totalItemCount) {
                    loadingMoreBottom.set(true)
                    onLoadMoreBottom()

                    // Resets the loading flag if no new items arrive in time
                    runAfterDelay(MAX_LOADING_TIME_IN_SEC) { loadingMoreBottom.set(false) }
                        .disposeBy(lifecycleOwner.lifecycle.onDestroy)
                }

                // Example with threshold 6: first visible 3 gives 3 - 6 < 0, so a top load starts;
                // first visible 6 gives 0, so none does.
                if (!loadingMoreTop.get() && firstVisibleItem - itemCountThreshold < 0) {
                    loadingMoreTop.set(true)
                    onLoadMoreTop()

                    // Same timed release as the bottom flag, so a load that adds no items does not
                    // block further top requests for good.
                    runAfterDelay(MAX_LOADING_TIME_IN_SEC) { loadingMoreTop.set(false) }
                        .disposeBy(lifecycleOwner.lifecycle.onDestroy)
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int,  dy: Int) {
        // Zero-delta callbacks, such as those RecyclerView sends after a layout pass, are ignored,
        // so only real scrolling can start a load.
        if (dx == 0 && dy == 0) {
            return
        }

        tryToLoadMore(recyclerView)
    }

    abstract fun onChangeVisibleItemsPosition(
            firstVisibleItemPosition: Int,
            lastVisibleItemPosition: Int
    )

    abstract fun onLoadMoreBottom()

    abstract fun onLoadMoreTop()

    companion object {
        // Delay before a pending load flag is forced back to false.
        private const val MAX_LOADING_TIME_IN_SEC = 5L
    }
}
