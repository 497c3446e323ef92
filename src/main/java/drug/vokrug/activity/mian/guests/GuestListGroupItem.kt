/*
 * Sticky header row for one day group. Groups of the same type share an id. The content hash
 * ignores time, so TODAY with 3 guests gives 3 and YESTERDAY with 3 gives 34.
 */
package drug.vokrug.activity.mian.guests

import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.uikit.recycler.sticky.StickyHeaderCompositeListAdapter

data class GuestListGroupItem(val type: GuestListGroupItemTimeType,
                              val groupSize: Int,
                              val time: Long)
: IComparableItem, StickyHeaderCompositeListAdapter.IStickyHeaderItem {
    override fun id(): Any = type.ordinal

    override fun content(): Int = 31 * type.ordinal + groupSize

    override fun type(): Any = GuestListGroupItem::class

    override fun isSticky() = true
}
