/*
 * Calls loadMore when the item prefetchDistance from the end of a linear or grid list becomes
 * fully visible. Each trigger position fires once. Afterwards, while the item count stays the same
 * and the user is not scrolling down, the listener retries loadMore a limited number of times,
 * spaced by a debounce.
 */
package drug.vokrug.uikit.recycler

import android.os.SystemClock
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(
    private val prefetchDistance: Int = 5,
    private val reloadAttempts: Int = 3,
    private val loadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var attemptsCount = 0
    private var lastReloadTime: Long = 0
    private val initialDebounceOffset = 500L
    private val reloadDebounce = 1000L
    /**
     * Trigger position of the last load request; -1 lets position 0 fire first.
     */
    private var lastRequestPos = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val manager: LinearLayoutManager = when {
            // GridLayoutManager is itself a LinearLayoutManager, so grids are handled here too;
            // other managers are ignored.
            recyclerView.layoutManager is LinearLayoutManager -> recyclerView.layoutManager as LinearLayoutManager
            recyclerView.layoutManager is GridLayoutManager -> recyclerView.layoutManager as GridLayoutManager
            else -> return
        }

        // Example: 30 items with prefetchDistance 5 gives 24; short lists are clamped to 0.
        var loadTriggerPosition = manager.itemCount - 1 - prefetchDistance
        if (loadTriggerPosition < 0) loadTriggerPosition = 0
        val lastCompletelyVisible = manager.findLastCompletelyVisibleItemPosition()
        val lastVisible = manager.findLastVisibleItemPosition()
        // Fires only for a trigger position beyond the last request, so loading again needs the
        // item count to grow first.
        val loadTriggered = loadTriggerPosition in lastRequestPos + 1..lastCompletelyVisible
        // A retry needs the item count unchanged since the last request, and the debounce to have
        // elapsed. With the default 3 attempts, retries run while attemptsCount is 0 through 3.
        val reloadTriggered = lastCompletelyVisible <= lastVisible && reloadAttempts > 0 && attemptsCount <= reloadAttempts &&
                loadTriggerPosition == lastRequestPos && SystemClock.elapsedRealtime() - lastReloadTime >= reloadDebounce

        if (dy <= 0 && reloadTriggered) {
            attemptsCount++
            lastReloadTime = SystemClock.elapsedRealtime()

            loadMore.invoke()
        } else if (loadTriggered) {
            lastRequestPos = loadTriggerPosition
            // Pushing the timestamp 500 ms ahead delays the first retry to 1500 ms after this
            // request.
            lastReloadTime = SystemClock.elapsedRealtime() + initialDebounceOffset
            attemptsCount = 0

            loadMore.invoke()
        }
    }
}
