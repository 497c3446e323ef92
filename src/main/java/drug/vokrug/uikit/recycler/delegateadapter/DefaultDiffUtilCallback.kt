package drug.vokrug.uikit.recycler.delegateadapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import drug.vokrug.delegateadapter.IComparableItem

/**
 * Items are the same when their type and id match, and unchanged when their content hash matches.
 */
class DefaultDiffUtilCallback<T : IComparableItem> : DiffUtil.ItemCallback<T>() {

    /**
     * Type is compared as well as id, so items of different kinds that share an id are never taken
     * for one row.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        oldItem.type() == newItem.type() && oldItem.id() == newItem.id()

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        oldItem.content() == newItem.content()
}
