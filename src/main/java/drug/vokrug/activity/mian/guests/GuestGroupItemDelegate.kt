/*
 * Recycler delegate that draws the group header rows of the guest list. It claims only
 * GuestListGroupItem items and inflates view_list_group into a GuestGroupItemViewHolder. On bind
 * it fills the row with the group's size and a title based on its time.
 */
package drug.vokrug.activity.mian.guests

import android.view.LayoutInflater
import android.view.ViewGroup
import drug.vokrug.R
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import kotlin.reflect.safeCast

class GuestGroupItemDelegate : DelegateBase<GuestListGroupItem>() {

    override fun isForViewType(item: Any): Boolean {
        return item is GuestListGroupItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val item = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return GuestGroupItemViewHolder(item)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: GuestListGroupItem) {
        // safeCast yields null for any other holder type, and then binding is skipped without
        // error.
        val vh = GuestGroupItemViewHolder::class.safeCast(holder)
        if (vh != null) {
            val binding = vh.binding
            // groupSize is printed as a plain decimal, e.g. 12 shows as "12".
            binding.count.text = String.format("%d", item.groupSize)
            // TODAY and YESTERDAY use the holder's fixed strings; any other type shows item.time
            // through the holder's dateFormat.
            binding.title.text = when (item.type) {
                GuestListGroupItemTimeType.TODAY -> vh.todayText
                GuestListGroupItemTimeType.YESTERDAY -> vh.yesterdayText
                else -> vh.dateFormat.format(item.time)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.view_list_group
    }
}
