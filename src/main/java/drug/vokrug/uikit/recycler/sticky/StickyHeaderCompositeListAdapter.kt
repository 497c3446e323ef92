package drug.vokrug.uikit.recycler.sticky

import androidx.recyclerview.widget.DiffUtil
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter

/**
 * A CompositeListAdapter whose sticky rows are the items that say so through [IStickyHeaderItem];
 * StickyHeadersLinearLayoutManager pins them at the top while their section scrolls.
 */
open class StickyHeaderCompositeListAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<T>) :
    CompositeListAdapter<T>(diffCallback), IStickyHeaderAdapter {

    /**
     * An item that may be a section header; the adapter asks it whether it stays pinned.
     */
    interface IStickyHeaderItem {
        fun isSticky(): Boolean
    }

    override fun isStickyHeader(position: Int): Boolean {
        // Out-of-range positions count as no header instead of reaching getItem.
        if (position < 0 || position >= itemCount) return false
        val item = getItem(position)
        // Items that do not implement IStickyHeaderItem are never sticky.
        return item is IStickyHeaderItem && item.isSticky()
    }
}
