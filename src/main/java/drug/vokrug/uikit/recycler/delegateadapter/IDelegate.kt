package drug.vokrug.uikit.recycler.delegateadapter

import android.view.ViewGroup
import drug.vokrug.delegateadapter.IComparableItem

/**
 * One item type of a [CompositeListAdapter]: says which items it shows, makes their holders and
 * binds them.
 */
interface IDelegate<T> {

    /**
     * Takes Any so every delegate can be asked about any item of the list. True means this
     * delegate shows it.
     */
    fun isForViewType(item: Any): Boolean

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder

    /**
     * item is always one that isForViewType accepted.
     */
    fun onBindViewHolder(holder: DelegateViewHolder, item: T)

    /**
     * This delegate as one of a list of [IComparableItem]s. The adapter only passes it items that
     * [isForViewType] accepted, so the widened item type is safe.
     */
    @Suppress("UNCHECKED_CAST")
    fun toComparableItemDelegate(): IDelegate<IComparableItem>? = this as? IDelegate<IComparableItem>
}
