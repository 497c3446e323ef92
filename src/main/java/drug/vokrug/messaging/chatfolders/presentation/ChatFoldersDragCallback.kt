/*
 * Lets the user reorder chat folders by dragging rows vertically, keeping a list of folder ids in
 * step with the on-screen order. Callers supply the ids through setFolderIds before a drag. As
 * rows pass each other, onMove shifts the ids one slot at a time, and when the dragged row is
 * released, clearView reports the final id order through endDragAction.
 */
package drug.vokrug.messaging.chatfolders.presentation

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import java.util.Collections

internal class ChatFoldersDragCallback(
        private val adapter: CompositeListAdapter<IComparableItem>,
        private val endDragAction: (List<Long>) -> Unit,
) : ItemTouchHelper.Callback() {

    private var folderIds: List<Long> = emptyList()

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    0
            )

    /**
     * Long-press dragging is off, so a drag starts only through an explicit
     * ItemTouchHelper.startDrag call.
     */
    override fun isLongPressDragEnabled(): Boolean = false

    @Suppress("EmptyFunctionBlock")
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
    ): Boolean {
        // Refusing moves across view types keeps rows of other kinds where they are.
        if (viewHolder.itemViewType != target.itemViewType) {
            return false
        }

        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        // Adjacent swaps slide the moved id into its new slot. For example, moving position 0 to 2
        // in [a,b,c] swaps 0 with 1 and then 1 with 2, giving [b,c,a].
        if (folderIds.isNotEmpty()) {
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(folderIds, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(folderIds, i, i - 1)
                }
            }
        }
        adapter.notifyItemMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Runs once the dragged row is released, even if it did not move, and passes the ids in
        // their current order.
        endDragAction.invoke(folderIds)
    }

    fun setFolderIds(ids: List<Long>) {
        this.folderIds = ids
    }
}
