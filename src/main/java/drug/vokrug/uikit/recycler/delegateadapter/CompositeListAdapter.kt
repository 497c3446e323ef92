/*
 * Chooses a delegate for each item by asking the registered delegates in order and taking the
 * first that accepts it. That delegate's index becomes the item's view type, so creating and
 * binding a row both reach the same delegate.
 */
package drug.vokrug.uikit.recycler.delegateadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import drug.vokrug.delegateadapter.IComparableItem

/**
 * A list adapter that shows each item through the first added delegate that accepts it. The view
 * type of an item is the index of its delegate.
 */
open class CompositeListAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, DelegateViewHolder>(diffCallback) {

    /**
     * Delegates are only appended, so an index stays stable once assigned as a view type. If two
     * delegates accept the same item, the earlier one wins.
     */
    private val delegates = ArrayList<IDelegate<T>>()

    @Suppress("UNCHECKED_CAST")
    fun add(delegate: IDelegate<out T>) {
        delegates.add(delegate as IDelegate<T>)
    }

    public override fun getItem(position: Int): T = super.getItem(position)

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val index = delegates.indexOfFirst { it.isForViewType(item) }
        if (index < 0) {
            // If no delegate accepts an item, the adapter fails here rather than binding it to an
            // unrelated row type.
            throw IllegalStateException("No delegate for item $item at position $position")
        }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder =
        delegates[viewType].onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: DelegateViewHolder, position: Int) {
        delegates[holder.itemViewType].onBindViewHolder(holder, getItem(position))
    }

    override fun onViewRecycled(holder: DelegateViewHolder) {
        super.onViewRecycled(holder)
        // Clears the subscriptions for the item this holder last showed before the holder is
        // reused.
        holder.onRecycled()
    }
}

fun createDefaultCompositeListAdapter(): CompositeListAdapter<IComparableItem> =
    CompositeListAdapter(DefaultDiffUtilCallback())
