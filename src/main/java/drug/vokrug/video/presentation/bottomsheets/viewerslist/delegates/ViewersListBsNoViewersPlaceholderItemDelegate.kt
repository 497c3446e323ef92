/*
 * Shows a single "no viewers yet" placeholder row in a delegate-based list. isForViewType accepts
 * only the singleton ViewState. onCreateViewHolder inflates the layout into a typed holder and
 * wraps it in a delegate holder, and onBindViewHolder unwraps that holder to set the localized
 * text.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import kotlin.reflect.KClass

import drug.vokrug.L10n
import drug.vokrug.databinding.BsViewersEmptyListPlaceholderBinding
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.IDelegate

class ViewersListBsNoViewersPlaceholderItemDelegate :
        IDelegate<ViewersListBsNoViewersPlaceholderItemDelegate.ViewState> {

    override fun isForViewType(item: Any): Boolean {
        return item is ViewState
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val viewHolder = NoViewersPlaceholderViewHolder(
                BsViewersEmptyListPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        return NoViewersDelegateViewHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        // Binding is skipped when the holder is not the wrapper created in onCreateViewHolder.
        if (holder is NoViewersDelegateViewHolder) holder.viewHolder.bind(item)
    }

    /**
     * A singleton with fixed id and content values of 0, so every placeholder reports the same
     * identity and content.
     */
    object ViewState : IComparableItem {
        override fun id(): Int = 0
        override fun content(): Int = 0
        override fun type(): KClass<ViewState> = ViewState::class
    }

    class NoViewersPlaceholderViewHolder(
            private val binding: BsViewersEmptyListPlaceholderBinding
    ) : ViewHolder<ViewState>(binding.root) {

        override fun bind(item: ViewState) {
            with(binding.noViewersPlaceholder) {
                // The text comes from a localization key, since the item carries no data.
                setText(L10n.localize("stream_no_spectators_yet"))
            }
        }
    }

    class NoViewersDelegateViewHolder(val viewHolder: NoViewersPlaceholderViewHolder) :
            DelegateViewHolder(viewHolder.itemView)
}
