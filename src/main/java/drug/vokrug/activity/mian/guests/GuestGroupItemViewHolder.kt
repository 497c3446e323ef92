package drug.vokrug.activity.mian.guests

import android.view.View
import drug.vokrug.activity.mian.GroupViewHolder
import drug.vokrug.databinding.ViewListGroupBinding
import drug.vokrug.typeface.TypefaceCompat
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.utils.Utils
import java.text.DateFormat

/**
 * The day header of the guest list (view_list_group): the title and the guests count, both in
 * Roboto Medium. Today and yesterday get their localized labels; other days show their date in
 * the format shared by the group headers.
 */
class GuestGroupItemViewHolder(view: View) : DelegateViewHolder(view) {

    val binding: ViewListGroupBinding = ViewListGroupBinding.bind(view)

    val todayText: String = Utils.upperCaseFirstLetter("today")

    val yesterdayText: String = Utils.upperCaseFirstLetter("yesterday")

    /**
     * Shared with GroupViewHolder so that every group header formats its date the same way.
     */
    val dateFormat: DateFormat = GroupViewHolder.groupDateFormat

    /**
     * Set once at creation because the same views are reused for every header this holder binds.
     */
    init {
        TypefaceCompat.setRobotoMediumTypeface(binding.title)
        TypefaceCompat.setRobotoMediumTypeface(binding.count)
    }
}
