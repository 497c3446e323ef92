/*
 * RecyclerView ListAdapter that shows each interest tag as a checkable Chip and reports check
 * changes through onClick. Items are diffed by DefaultDiffUtilCallback using id(), type() and
 * content() from InterestTagAdapterItem. Binding syncs the chip's state without firing the
 * callback, and recycling detaches the listener.
 */
package drug.vokrug.profile.presentation.interests.questionnaire

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.profile.InterestTag
import drug.vokrug.profile.R
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback

class InterestsTagsAdapter(
    private val onClick: (model: InterestTagAdapterItem, selected: Boolean) -> Unit
) : ListAdapter<IComparableItem, InterestsTagsAdapter.ViewHolder>(DefaultDiffUtilCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (getItem(position) as InterestTagAdapterItem?)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.questionnaire_interest_chip, parent, false) as Chip)

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.onRecycled()
    }

    /**
     * selected is a var so that the chip listener can record the user's change on the item itself
     * before calling onClick.
     */
    data class InterestTagAdapterItem(
        val tag: InterestTag,
        var selected: Boolean,
        val interactive: Boolean
    ) : IComparableItem {
        override fun id(): Any = tag.id
        override fun type(): Any = 0L
        /**
         * Encodes both flags as selected + 3 * interactive, which gives 0, 1, 3 or 4, one distinct
         * value per combination; for example, selected and not interactive yields 1.
         */
        override fun content(): Int {
            var hash = selected.compareTo(false)
            hash = interactive.compareTo(false) * 3 + hash
            return hash
        }
    }

    inner class ViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip) {
        fun bind(item: InterestTagAdapterItem) {
            with(chip) {
                text = item.tag.tagName
                // Cleared first so that the check changes made below in code do not invoke
                // onClick.
                setOnCheckedChangeListener(null)
                if (isChecked != item.selected) {
                    // Made checkable for a moment so the checked state can be applied even to a
                    // non-interactive chip, then reset to the item's interactive flag.
                    isCheckable = true
                    isChecked = item.selected
                    isCheckable = item.interactive
                } else if (isCheckable != item.interactive) {
                    isCheckable = item.interactive
                }
                setOnCheckedChangeListener { _, selected ->
                    item.selected = selected
                    onClick(item, selected)
                }
            }
        }

        fun onRecycled() {
            // Stops a recycled chip from reporting changes to the item it was last bound to.
            chip.setOnCheckedChangeListener(null)
        }
    }
}
