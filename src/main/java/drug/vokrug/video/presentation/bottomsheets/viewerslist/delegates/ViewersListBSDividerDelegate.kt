/*
 * Supplies a divider row for a delegate-driven list. isForViewType accepts only the singleton
 * ViewState, onCreateViewHolder inflates the divider layout and wraps it in a holder, and binding
 * does nothing because the row carries no data.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.databinding.BsModeratorsDividerItemBinding
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.IDelegate
import kotlin.reflect.KClass

@StabilityInferred(parameters = 0)
class ViewersListBSDividerDelegate : IDelegate<ViewersListBSDividerDelegate.ViewState> {

    /**
     * Because this is an object, every divider entry is the same instance with id 0, content 0 and
     * the same type, so any two dividers compare equal on all three.
     */
    @StabilityInferred(parameters = 0)
    object ViewState : IComparableItem {
        override fun id(): Int = 0
        override fun content(): Int = 0
        override fun type(): KClass<ViewState> = ViewState::class
    }

    override fun isForViewType(item: Any): Boolean {
        return item is ViewState
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToRoot false lets the layout params come from the parent
        // without adding the view to it.
        val viewBinding = BsModeratorsDividerItemBinding.inflate(inflater, parent, false)
        val viewHolder = DividerViewHolder(viewBinding)
        return DividerDelegateViewHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        /* no op */
    }

    /**
     * Only the inner holder's itemView is passed on and the inner holder is not stored, so its
     * bind is never reached through this wrapper.
     */
    class DividerDelegateViewHolder(
        viewHolder: DividerViewHolder
    ) : DelegateViewHolder(viewHolder.itemView)

    @StabilityInferred(parameters = 0)
    class DividerViewHolder(
        binding: BsModeratorsDividerItemBinding
    ) : ViewHolder<ViewState>(binding.root) {
        override fun bind(item: ViewState) = Unit
    }

}
