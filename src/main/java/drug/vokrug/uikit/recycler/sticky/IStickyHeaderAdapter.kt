package drug.vokrug.uikit.recycler.sticky

/**
 * An adapter whose rows at some positions are section headers that stay pinned at the top of the
 * list while their section scrolls (StickyHeadersLinearLayoutManager reads it).
 */
interface IStickyHeaderAdapter {
    /**
     * Asked for each position on every data change.
     */
    fun isStickyHeader(position: Int): Boolean
}
