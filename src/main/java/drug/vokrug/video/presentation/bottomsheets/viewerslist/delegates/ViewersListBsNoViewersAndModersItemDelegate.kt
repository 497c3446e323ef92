/*
 * Supplies the empty-state row of the viewers-list bottom sheet, with a localized title,
 * description and invite button. The onClickInvite callback given to the delegate is handed to
 * each NoViewersAndModersViewHolder it creates. Binding attaches that callback to the button, so a
 * tap calls it with no arguments. Routing, inflation and binding follow the same DelegateHolder
 * pattern as the other delegates in this package.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import drug.vokrug.L10n
import drug.vokrug.databinding.BsViewersAndModersEmptyListPlaceholderBinding
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.IDelegate
import kotlin.reflect.KClass

class ViewersListBsNoViewersAndModersItemDelegate(
        private val onClickInvite: () -> Unit
) : IDelegate<ViewersListBsNoViewersAndModersItemDelegate.ViewState> {

    /**
     * The fixed id of 0 and content of 0 reflect that this row carries no data, so a rebind only
     * repeats the same texts.
     */
    object ViewState: IComparableItem {
        override fun id(): Int = 0

        override fun content(): Int = 0

        override fun type(): KClass<ViewState> = ViewState::class
    }

    class NoViewersAndModersViewHolder(
            private val binding: BsViewersAndModersEmptyListPlaceholderBinding,
            private val onClickInvite: () -> Unit
    ) : ViewHolder<ViewState>(binding.root) {
        override fun bind(item: ViewState) = with(binding) {
            noViewersTitle.text = L10n.localize("stream_no_spectators_yet")
            noViewersDescription.text = L10n.localize("stream_can_invite_friends")
            inviteButton.setText(L10n.localize("invite_btn_text"))
            // The listener is set on every bind, replacing any earlier listener on a reused view.
            inviteButton.setOnClickListener { onClickInvite.invoke() }
        }
    }

    override fun isForViewType(item: Any): Boolean =
            item is ViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val binding = BsViewersAndModersEmptyListPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DelegateHolder(NoViewersAndModersViewHolder(binding, onClickInvite))
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        // Holders of other types are skipped.
        if (holder is DelegateHolder) {
            holder.viewHolder.bind(item)
        }
    }

    class DelegateHolder(val viewHolder: NoViewersAndModersViewHolder): DelegateViewHolder(viewHolder.itemView)
}
