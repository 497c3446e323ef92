package drug.vokrug.uikit.recycler.spanned

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * A grid of square cells, [spans] across the non-scrolling axis, where each item takes the block of
 * cells its [SpanSize] asks for (1x1 when no [spanSizeLookup] is set). Items are placed in adapter
 * order, each into the first free place, row by row (column by column for a horizontal grid), so a
 * big item may leave room that later small items fill. A block wider than the grid is cut to it.
 * With [reverseLayout] the grid starts at the far end of the scrolling axis.
 *
 * The places of all items are worked out on each layout pass; only the items that show are
 * attached.
 */
class SpannedGridLayoutManager(
    val orientation: Orientation,
    val spans: Int,
    val reverseLayout: Boolean = false
) : RecyclerView.LayoutManager() {

    enum class Orientation { VERTICAL, HORIZONTAL }

    fun interface SpanSizeLookup {
        fun getSpanSize(position: Int): SpanSize
    }

    var spanSizeLookup: SpanSizeLookup? = null
        set(value) {
            field = value
            // Every item's place depends on the sizes of the items before it, so the whole grid is
            // laid out again.
            requestLayout()
        }

    /** Adapter position of the first item that shows; NO_POSITION when none does. */
    var firstVisiblePosition: Int = RecyclerView.NO_POSITION
        private set

    /** Adapter position of the last item that shows; NO_POSITION when none does. */
    var lastVisiblePosition: Int = RecyclerView.NO_POSITION
        private set

    /** Item rectangles in the grid's own space: left/right across, top/bottom along the scroll. */
    private var itemRects: List<Rect> = emptyList()
    /**
     * Grid length along the scroll axis in pixels, equal to occupied rows times cell size.
     */
    private var contentLength = 0
    /**
     * Pixels scrolled from the grid's start, kept within 0..contentLength - mainSize.
     */
    private var scrollOffset = 0

    private val isVertical get() = orientation == Orientation.VERTICAL

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun canScrollVertically() = isVertical

    override fun canScrollHorizontally() = !isVertical

    private val crossSize get() = if (isVertical) width - paddingLeft - paddingRight else height - paddingTop - paddingBottom

    private val mainSize get() = if (isVertical) height - paddingTop - paddingBottom else width - paddingLeft - paddingRight

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // With no items, or no columns to place them in, all views and state are cleared.
        if (state.itemCount == 0 || spans <= 0) {
            removeAndRecycleAllViews(recycler)
            itemRects = emptyList()
            contentLength = 0
            scrollOffset = 0
            firstVisiblePosition = RecyclerView.NO_POSITION
            lastVisiblePosition = RecyclerView.NO_POSITION
            return
        }
        computeItemRects(state.itemCount)
        // Clamped because the data or the view may have shrunk since the last pass. For example,
        // 1000 px of content in a 400 px view allows at most 600.
        scrollOffset = scrollOffset.coerceIn(0, max(0, contentLength - mainSize))
        fill(recycler)
    }

    /** Places each item into the first free block of the cell grid. */
    private fun computeItemRects(itemCount: Int) {
        // Cells are square and sized from the cross axis, at least 1 px. For example, 1080 px
        // across and 3 spans give 360 px cells; any remainder stays unused.
        val cellSize = max(1, crossSize / spans)
        val occupied = ArrayList<BooleanArray>()
        fun isFree(row: Int, col: Int, w: Int, h: Int): Boolean {
            for (r in row until row + h) {
                // Rows past the occupied list are still empty.
                val cells = occupied.getOrNull(r) ?: continue
                for (c in col until col + w) if (cells[c]) return false
            }
            return true
        }
        val rects = ArrayList<Rect>(itemCount)
        var firstOpenRow = 0
        for (position in 0 until itemCount) {
            val size = spanSizeLookup?.getSpanSize(position) ?: SpanSize(1, 1)
            // Across is cut to the grid width. Along is only kept at 1 or more, since the grid
            // grows along the scroll without limit.
            val across = (if (isVertical) size.width else size.height).coerceIn(1, spans)
            val along = max(1, if (isVertical) size.height else size.width)
            // The search starts at the first row that is not full, because rows above it can hold
            // nothing more.
            var row = firstOpenRow
            var col = 0
            while (true) {
                // The block does not fit from this column, so move to the next row. The loop
                // always ends because across is at most spans and rows past the occupied list are
                // free.
                if (col + across > spans) {
                    row++
                    col = 0
                    continue
                }
                if (isFree(row, col, across, along)) break
                col++
            }
            while (occupied.size < row + along) occupied.add(BooleanArray(spans))
            for (r in row until row + along) for (c in col until col + across) occupied[r][c] = true
            // Moves past rows that are now full so later searches skip them.
            while (firstOpenRow < occupied.size && occupied[firstOpenRow].all { it }) firstOpenRow++
            rects.add(Rect(col * cellSize, row * cellSize, (col + across) * cellSize, (row + along) * cellSize))
        }
        itemRects = rects
        contentLength = occupied.size * cellSize
    }

    /** Attaches the items whose blocks meet the shown part of the grid and lays them out. */
    private fun fill(recycler: RecyclerView.Recycler) {
        // All views are scrapped and the shown ones fetched again on every pass. Scrap left unused
        // is recycled at the end.
        detachAndScrapAttachedViews(recycler)
        val start = scrollOffset
        val end = scrollOffset + mainSize
        var first = RecyclerView.NO_POSITION
        var last = RecyclerView.NO_POSITION
        // With reverseLayout, places are mirrored along the scroll axis, so row 0 lies at the far
        // end.
        itemRects.forEachIndexed { position, rect ->
            val mainStart = if (reverseLayout) contentLength - rect.bottom else rect.top
            val mainEnd = mainStart + (rect.bottom - rect.top)
            // Skips blocks wholly outside [start, end). A block that only touches an edge is not
            // shown.
            if (mainEnd <= start || mainStart >= end) return@forEachIndexed
            if (first == RecyclerView.NO_POSITION) first = position
            last = position
            val view = recycler.getViewForPosition(position)
            addView(view)
            layoutItem(view, rect)
        }
        firstVisiblePosition = first
        lastVisiblePosition = last
        // Copied first because recycleView takes views out of the scrap list being walked.
        recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
    }

    private fun layoutItem(view: View, rect: Rect) {
        val along = rect.bottom - rect.top
        val across = rect.right - rect.left
        val mainStart = if (reverseLayout) contentLength - rect.bottom else rect.top
        // Position relative to the shown window.
        val shownStart = mainStart - scrollOffset
        // In a horizontal grid the along length becomes the width.
        val (w, h) = if (isVertical) across to along else along to across
        view.measure(
            View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
        )
        if (isVertical) {
            val left = paddingLeft + rect.left
            val top = paddingTop + shownStart
            layoutDecorated(view, left, top, left + w, top + h)
        } else {
            val left = paddingLeft + shownStart
            // In a horizontal grid the rect's across coordinates become the vertical position.
            val top = paddingTop + rect.left
            layoutDecorated(view, left, top, left + w, top + h)
        }
    }

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        if (childCount == 0 || delta == 0) return 0
        val maxOffset = max(0, contentLength - mainSize)
        // Example: offset 550, delta 100 and max 600 give 600 and a consumed value of 50. That
        // return value tells RecyclerView the list hit its end.
        val newOffset = min(maxOffset, max(0, scrollOffset + delta))
        val consumed = newOffset - scrollOffset
        scrollOffset = newOffset
        fill(recycler)
        return consumed
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        if (isVertical) scrollBy(dy, recycler) else 0

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        if (!isVertical) scrollBy(dx, recycler) else 0

    override fun scrollToPosition(position: Int) {
        val rect = itemRects.getOrNull(position) ?: return
        // Puts the item's start at the window's start. Near the end, the clamp in onLayoutChildren
        // pulls the offset back.
        scrollOffset = if (reverseLayout) contentLength - rect.bottom else rect.top
        requestLayout()
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State) = if (isVertical) scrollOffset else 0

    override fun computeVerticalScrollExtent(state: RecyclerView.State) = if (isVertical) mainSize else 0

    override fun computeVerticalScrollRange(state: RecyclerView.State) = if (isVertical) contentLength else 0

    override fun computeHorizontalScrollOffset(state: RecyclerView.State) = if (!isVertical) scrollOffset else 0

    override fun computeHorizontalScrollExtent(state: RecyclerView.State) = if (!isVertical) mainSize else 0

    override fun computeHorizontalScrollRange(state: RecyclerView.State) = if (!isVertical) contentLength else 0
}
