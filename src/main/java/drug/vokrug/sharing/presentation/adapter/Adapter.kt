/*
 * Feeds a RecyclerView with share items of mixed kinds and picks a holder for each Type. It diffs
 * submitted lists so that only changed rows rebind. Each item's Type ordinal is its view type, and
 * onCreateViewHolder maps that number back to a Type through the cached values array. A change in
 * selection on user and chat rows is reported as a payload mask. The same class also runs the
 * nested horizontal list inside ChatsHolder.
 */
package drug.vokrug.sharing.presentation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import drug.vokrug.R
import drug.vokrug.sharing.presentation.SharingBSPresenter
import drug.vokrug.sharing.presentation.adapter.ShareBsListItemBase.Type
import drug.vokrug.sharing.presentation.domain.ShareElementPayloadFlags
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar

class Adapter(
    private val presenter: SharingBSPresenter,
    private val groupChatImageStub: Bitmap
) : ListAdapter<ShareBsListItemBase, ViewHolder<ShareBsListItemBase>>(
    object : DiffUtil.ItemCallback<ShareBsListItemBase>() {
        /**
         * Rows of different types never match, which also makes the casts below safe. User and
         * chat rows match by id. The chats strip, loader and empty rows always match another row
         * of the same type, so they update in place instead of being re-inserted.
         */
        override fun areItemsTheSame(oldItem: ShareBsListItemBase, newItem: ShareBsListItemBase): Boolean {
            if (oldItem.type != newItem.type) return false
            return when (oldItem.type) {
                Type.USER_ELEMENT -> (oldItem as UserItem).user.userId == (newItem as UserItem).user.userId
                Type.CHAT_ELEMENT -> (oldItem as ChatItem).chat.id == (newItem as ChatItem).chat.id
                Type.CHATS_ELEMENT,
                Type.LOADER,
                Type.EMPTY_ELEMENT -> true
                // A header counts as the same row only when it is equal to the old one, so a
                // changed header is treated as a different row.
                Type.HEADER -> oldItem == newItem
            }
        }

        /**
         * Equality goes to the concrete item classes. The ChatItem and ChatsItem data classes
         * compare fields. EmptyItem and plain loader items use identity, so a freshly built one
         * always counts as changed.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ShareBsListItemBase, newItem: ShareBsListItemBase): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: ShareBsListItemBase, newItem: ShareBsListItemBase): Any? {
            // The casts require user and chat items to extend SelectableItem. For example,
            // selected going from false to true gives SELECTION_CHANGED.mask, and any other
            // content change gives 0L.
            if (oldItem.type in arrayOf(Type.USER_ELEMENT, Type.CHAT_ELEMENT)) {
                return if ((oldItem as SelectableItem).selected != (newItem as SelectableItem).selected)
                    ShareElementPayloadFlags.SELECTION_CHANGED.mask
                else
                    0L
            }
            // Rows of every other type also report 0L.
            return 0L
        }
    }
) {

    // Cached once so that turning a view type back into its Type does not build a new array on
    // every call.
    private val arrayOfTypes = Type.values()

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ShareBsListItemBase> {
        val context: Context = parent.context
        val inflater = LayoutInflater.from(context)
        return when (arrayOfTypes[viewType]) {
            Type.CHATS_ELEMENT -> ChatsHolder(
                inflater.inflate(R.layout.bs_sharing_chats, parent, false),
                presenter,
                groupChatImageStub
            )
            // User and chat rows share one selectable layout and holder type.
            Type.USER_ELEMENT,
            Type.CHAT_ELEMENT -> UserHolder(
                inflater.inflate(R.layout.bs_sharing_selecteble_item, parent, false),
                presenter,
                groupChatImageStub
            )
            // The loader has no layout and is a bare progress bar inside the base Holder.
            Type.LOADER -> Holder(MaterialProgressBar(context))
            Type.HEADER -> HeaderHolder(inflater.inflate(R.layout.bs_sharing_header, parent, false))
            Type.EMPTY_ELEMENT -> EmptyHolder(inflater.inflate(R.layout.bs_sharing_empty, parent, false))
        }
    }

    override fun onViewRecycled(holder: ViewHolder<ShareBsListItemBase>) {
        super.onViewRecycled(holder)
        // Lets the holder stop its per-row work once RecyclerView recycles it.
        holder.onStopUsing()
    }

    override fun onBindViewHolder(holder: ViewHolder<ShareBsListItemBase>, position: Int) {
        holder.bind(getItem(position))
    }

    // Passes payloads on so holders can apply partial updates such as the selection mask.
    // RecyclerView sends an empty list when it needs a full rebind.
    override fun onBindViewHolder(holder: ViewHolder<ShareBsListItemBase>, position: Int, payloads: List<Any>) {
        holder.bind(getItem(position), payloads)
    }
}
