/*
 * Shows the header of the moderators section: a localized label, a "count/max" text and an info
 * button. The delegate's onClickInfo reaches the button through an inner holder class. The
 * header's id and content are both the moderator count, so its identity follows that number alone.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import drug.vokrug.L10n
import drug.vokrug.databinding.BsModeratorsListHeaderItemBinding
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.IDelegate

@StabilityInferred(parameters = 0)
class ViewersListBSModersHeaderItemDelegate(
    private val onClickInfo: () -> Unit,
) : IDelegate<ViewersListBSModersHeaderItemDelegate.ViewState> {

    @StabilityInferred(parameters = 0)
    class ViewState(
        val moderatorsCount: Int,
        val maxModerators: Int,
        val showMaxCount: Boolean,
    ) : IComparableItem {
        /**
         * Because id and content both equal moderatorsCount, a change in the count yields a new
         * id. A change in only maxModerators or showMaxCount leaves id and content unchanged.
         */
        override fun content(): Int = moderatorsCount
        override fun id(): Any = moderatorsCount
        override fun type(): Any = ViewState::class
    }

    override fun isForViewType(item: Any): Boolean {
        return item is ViewState
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DelegateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = BsModeratorsListHeaderItemBinding.inflate(inflater, parent, false)
        val viewHolder = HeaderItemViewHolder(viewBinding)
        return HeaderDelegateViewHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        val viewHolder = holder as? HeaderDelegateViewHolder
        viewHolder?.viewHolder?.bind(item)
    }

    class HeaderDelegateViewHolder(val viewHolder: HeaderItemViewHolder) :
        DelegateViewHolder(viewHolder.itemView)

    /**
     * Declaring this inner gives bind access to the outer delegate's onClickInfo without passing
     * it in.
     */
    inner class HeaderItemViewHolder(
        private val binding: BsModeratorsListHeaderItemBinding
    ) : ViewHolder<ViewState>(binding.root) {

        /**
         * The lint suppression covers the count text, which is built by string concatenation
         * instead of a resource.
         */
        @SuppressLint("SetTextI18n")
        override fun bind(item: ViewState) {
            binding.label.text = L10n.localize("moderators_label")

            // For example, moderatorsCount 3 and maxModerators 5 give "3/5".
            val countText = "${item.moderatorsCount}/${item.maxModerators}"
            binding.countText.text = countText
            // The text is set on every bind, but it is visible only when showMaxCount is true.
            binding.countText.isVisible = item.showMaxCount

            // The click handler ignores the bound item and calls onClickInfo with no arguments.
            binding.info.setOnClickListener {
                onClickInfo.invoke()
            }
        }
    }
}
