package drug.vokrug.uikit.recycler.spanned

/**
 * How many grid cells an item takes: [width] across and [height] down (for a horizontal grid,
 * [width] along the scroll and [height] across it, so the cell block keeps its shape).
 */
data class SpanSize(val width: Int, val height: Int)
