/*
 * Supplies a placeholder row in the viewers-list bottom sheet that shows the localized
 * "stream_add_moderators_from_viewers" text. It matches only its ViewState singleton. It inflates
 * the moderators empty-list layout into a holder wrapped by DelegateHolder and binds by setting
 * that text. It takes no callbacks.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import drug.vokrug.L10n
import drug.vokrug.databinding.BsModeratorsEmptyListPlaceholderBinding
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.IDelegate
import kotlin.reflect.KClass

class ViewersListBsNoModeratorsPlaceholderItemDelegate() : IDelegate<ViewersListBsNoModeratorsPlaceholderItemDelegate.ViewState> {

    /**
     * The constant id and content mean the placeholder never reports a change once shown. Its id
     * of 0 equals the ids of the other singleton items, so the returned class is what differs
     * between them.
     */
    object ViewState: IComparableItem {
        override fun id(): Int = 0

        override fun content(): Int = 0

        override fun type(): KClass<ViewState> = ViewState::class
    }

    class NoModeratorsPlaceholderViewHolder(private val binding: BsModeratorsEmptyListPlaceholderBinding) : ViewHolder<ViewState>(binding.root) {
        /**
         * Binding ignores the item and only sets the localized text.
         */
        override fun bind(item: ViewState) = with(binding) {
            noModeratorsPlaceholder.text = L10n.localize("stream_add_moderators_from_viewers")
        }
    }

    override fun isForViewType(item: Any): Boolean =
            item is ViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val binding = BsModeratorsEmptyListPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DelegateHolder(NoModeratorsPlaceholderViewHolder(binding))
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        // A holder of another type is left unbound.
        if (holder is DelegateHolder) {
            holder.viewHolder.bind(item)
        }
    }

    class DelegateHolder(val viewHolder: NoModeratorsPlaceholderViewHolder): DelegateViewHolder(viewHolder.itemView)
}
