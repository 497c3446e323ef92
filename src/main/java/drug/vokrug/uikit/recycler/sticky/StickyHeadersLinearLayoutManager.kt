package drug.vokrug.uikit.recycler.sticky

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical LinearLayoutManager that keeps the header of the topmost section pinned at the top
 * of the list. The adapter tells headers apart through IStickyHeaderAdapter. The pinned view is a
 * copy of the header row bound by the adapter; the next header pushes it up as it arrives.
 */
class StickyHeadersLinearLayoutManager<T>(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout)
        where T : RecyclerView.Adapter<*>, T : IStickyHeaderAdapter {

    private var adapter: T? = null
    private val headerPositions = ArrayList<Int>()
    private var stickyHeader: View? = null
    private var stickyHeaderPosition = RecyclerView.NO_POSITION

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        // Every kind of change rescans all positions, one isStickyHeader call per item.
        override fun onChanged() = collectHeaderPositions()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = collectHeaderPositions()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = collectHeaderPositions()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = collectHeaderPositions()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = collectHeaderPositions()
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        setAdapter(view.adapter)
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        setAdapter(newAdapter)
    }

    @Suppress("UNCHECKED_CAST")
    private fun setAdapter(newAdapter: RecyclerView.Adapter<*>?) {
        adapter?.unregisterAdapterDataObserver(dataObserver)
        // Only IStickyHeaderAdapter is tested. The Adapter side holds because the value comes from
        // the RecyclerView.
        adapter = if (newAdapter is IStickyHeaderAdapter) newAdapter as T else null
        adapter?.registerAdapterDataObserver(dataObserver)
        collectHeaderPositions()
    }

    private fun collectHeaderPositions() {
        headerPositions.clear()
        // Without a sticky adapter there are no headers, so nothing gets pinned.
        val current = adapter ?: return
        for (position in 0 until current.itemCount) {
            if (current.isStickyHeader(position)) headerPositions.add(position)
        }
        // The pinned copy may now stand for another row; it is rebuilt on the next layout.
        stickyHeaderPosition = RecyclerView.NO_POSITION
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // The pinned copy is detached while super lays out, so it is not handled as a list row,
        // and is attached again after.
        detachStickyHeader()
        super.onLayoutChildren(recycler, state)
        attachStickyHeader()
        // Pre-layout still holds the old positions, so the pin is only updated on the real pass.
        if (!state.isPreLayout) updateStickyHeader(recycler)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        detachStickyHeader()
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        attachStickyHeader()
        if (scrolled != 0) updateStickyHeader(recycler)
        return scrolled
    }

    override fun findFirstVisibleItemPosition(): Int {
        // The pinned copy sits at the top, so it is detached here to keep it out of the reported
        // positions.
        detachStickyHeader()
        val position = super.findFirstVisibleItemPosition()
        attachStickyHeader()
        return position
    }

    override fun findFirstCompletelyVisibleItemPosition(): Int {
        detachStickyHeader()
        val position = super.findFirstCompletelyVisibleItemPosition()
        attachStickyHeader()
        return position
    }

    override fun findLastVisibleItemPosition(): Int {
        detachStickyHeader()
        val position = super.findLastVisibleItemPosition()
        attachStickyHeader()
        return position
    }

    override fun findLastCompletelyVisibleItemPosition(): Int {
        detachStickyHeader()
        val position = super.findLastCompletelyVisibleItemPosition()
        attachStickyHeader()
        return position
    }

    private fun detachStickyHeader() {
        stickyHeader?.let { detachView(it) }
    }

    private fun attachStickyHeader() {
        stickyHeader?.let { attachView(it) }
    }

    /**
     * Pins the header of the section that holds the first visible row, or drops the pinned copy
     * when that header is itself at the top or there is no section above.
     */
    private fun updateStickyHeader(recycler: RecyclerView.Recycler) {
        val firstChild = firstListChild()
        val firstPosition = firstChild?.let { getPosition(it) } ?: RecyclerView.NO_POSITION
        // The pinned header is the last header at or before the first shown row.
        val headerPosition = headerPositions.lastOrNull { it <= firstPosition } ?: RecyclerView.NO_POSITION
        // When that header row itself starts at or below the top padding, the real row shows, so
        // the copy is dropped.
        val headerOnTop = firstChild != null && firstPosition == headerPosition &&
                getDecoratedTop(firstChild) >= paddingTop
        if (headerPosition == RecyclerView.NO_POSITION || headerOnTop) {
            removeStickyHeader(recycler)
            return
        }
        // The copy is rebuilt only when the section changes. Otherwise it is just moved.
        if (stickyHeaderPosition != headerPosition || stickyHeader == null) {
            removeStickyHeader(recycler)
            val view = recycler.getViewForPosition(headerPosition)
            addView(view)
            // Measured once when created. Later passes reuse that size.
            measureChildWithMargins(view, 0, 0)
            // The copy is taken out of the recycler's caches so it is not handed out for a row.
            ignoreView(view)
            stickyHeader = view
            stickyHeaderPosition = headerPosition
        }
        val view = stickyHeader ?: return
        val height = getDecoratedMeasuredHeight(view)
        // The next header pushes the pinned one up once it reaches its bottom edge.
        var top = paddingTop
        val nextHeader = headerPositions.firstOrNull { it > headerPosition }
        if (nextHeader != null) {
            findViewByPosition(nextHeader)?.takeIf { it !== view }?.let { next ->
                val nextTop = getDecoratedTop(next)
                // Example: height 48 and next header top 30 give a pinned top of -18, so its
                // bottom meets the next header.
                if (nextTop < top + height) top = nextTop - height
            }
        }
        layoutDecoratedWithMargins(view, paddingLeft, top, paddingLeft + getDecoratedMeasuredWidth(view), top + height)
    }

    private fun firstListChild(): View? {
        for (index in 0 until childCount) {
            val child = getChildAt(index) ?: continue
            // Rows wholly above the top padding are skipped, so this returns the row showing at
            // the top.
            if (child !== stickyHeader && getDecoratedBottom(child) > paddingTop) return child
        }
        return null
    }

    private fun removeStickyHeader(recycler: RecyclerView.Recycler) {
        val view = stickyHeader ?: return
        stickyHeader = null
        stickyHeaderPosition = RecyclerView.NO_POSITION
        // RecyclerView refuses to recycle an ignored view, so ignoring stops first.
        stopIgnoringView(view)
        removeAndRecycleView(view, recycler)
    }
}
