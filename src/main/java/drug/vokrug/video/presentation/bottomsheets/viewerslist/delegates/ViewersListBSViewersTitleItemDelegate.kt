/*
 * Supplies the single title row of the viewers-list bottom sheet, labelled with the localized
 * "streaming_spectators" string. The adapter sends the ViewState singleton here through
 * isForViewType. onCreateViewHolder inflates the label layout into a ViewersTitleViewHolder
 * wrapped in a DelegateHolder, and onBindViewHolder sets the text.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import drug.vokrug.L10n
import drug.vokrug.databinding.BsViewersListLabelItemBinding
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.IDelegate
import kotlin.reflect.KClass

class ViewersListBSViewersTitleItemDelegate() : IDelegate<ViewersListBSViewersTitleItemDelegate.ViewState> {

    /**
     * As an object, the title has a fixed id of 0 and content of 0. It therefore always compares
     * equal to itself and never reports a content change.
     */
    object ViewState: IComparableItem {
        override fun id(): Int = 0

        override fun content(): Int = 0

        override fun type(): KClass<ViewState> = ViewState::class
    }

    class ViewersTitleViewHolder(
            private val binding: BsViewersListLabelItemBinding
    ) : ViewHolder<ViewState>(binding.root) {
        /**
         * The item carries no data, so every bind sets the same localized label.
         */
        override fun bind(item: ViewState) = with(binding.title) {
            setText(L10n.localize("streaming_spectators"))
        }
    }

    override fun isForViewType(item: Any): Boolean =
            item is ViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val binding = BsViewersListLabelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DelegateHolder(ViewersTitleViewHolder(binding))
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        // A holder of any other type is skipped without binding.
        if (holder is DelegateHolder) {
            holder.viewHolder.bind(item)
        }
    }

    class DelegateHolder(val viewHolder: ViewersTitleViewHolder): DelegateViewHolder(viewHolder.itemView)
}
