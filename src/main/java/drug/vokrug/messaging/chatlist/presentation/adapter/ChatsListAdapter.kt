/*
 * Feeds a RecyclerView with chat-list rows of three kinds (chats, an invite promo header and a
 * loading spinner) and picks the view holder from the item type's ordinal. Chat holders report
 * clicks and long clicks as adapter positions. The adapter checks that the position is still
 * valid, looks up the item and passes its peer to the constructor callbacks only for chat rows.
 * Diffing and partial rebinding go through ChatsListDiffUtilsCallback, and its payloads reach the
 * holder's bind.
 */
package drug.vokrug.messaging.chatlist.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.invites.IInvitesUIFactory
import drug.vokrug.invites.IInvitesUseCases
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItem
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase.Type
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar
import drug.vokrug.vip.IVipBenefitsUseCase

internal class ChatsListAdapter(
    context: Context,
    private val layoutInflater: LayoutInflater,
    private val itemClick: (ChatPeer, Boolean, ChatListItemBase.Type) -> Unit,
    private val longClick: (ChatPeer, ChatListItemBase.Type) -> Unit,
    private val invitesUseCases: IInvitesUseCases,
    private val vipBenefitsUseCase: IVipBenefitsUseCase
) : ListAdapter<ChatListItemBase, ViewHolder<ChatListItemBase>>(ChatsListDiffUtilsCallback()) {
    /**
     * Created lazily, the first time an INVITE row is created, and it may be null, in which case
     * invite rows get an empty View. Its hide action turns visibility off for helper 1, the same
     * id used to create it.
     */
    private val uiHelper: IInvitesUIFactory? by lazy {
        invitesUseCases.createUIHelper(context, 1).apply {
            this?.setHideAction {
                invitesUseCases.setHelperVisibility(1, false)
            }
        }
    }

    /**
     * Cached so onCreateViewHolder can map the ordinal from getItemViewType back to a Type without
     * rebuilding the values array on every call.
     */
    private val arrayOfTypes = Type.values()

    /**
     * The getter builds a new lambda on each access. A position that is NO_POSITION or not below
     * itemCount is ignored, so a stale position from a holder never reaches getItem.
     */
    private val itemClickFunction: (id: Int, isSecret: Boolean) -> Unit
        get() = { position, isSecret ->
            if (position != RecyclerView.NO_POSITION && position < itemCount) {
                val item = getItem(position)
                if (item.type == Type.CHAT) {
                    item as ChatListItem
                    itemClick.invoke(item.peer, isSecret, item.type)
                }
            }
        }

    /**
     * The result is true whenever the position is valid, including for non-chat rows, where no
     * callback runs.
     */
    private val longClickFunction: (Int) -> (Boolean)
        get() = { position ->
            val exists = position != RecyclerView.NO_POSITION && position < itemCount
            if (exists) {
                val item = getItem(position)
                if (item.type == Type.CHAT) {
                    longClick.invoke((item as ChatListItem).peer, item.type)
                }
            }
            exists
        }

    override fun getItemViewType(position: Int) =
        getItem(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (arrayOfTypes[viewType]) {
            Type.CHAT -> ChatItemViewHolder.create(
                view = layoutInflater.inflate(R.layout.material_list_item_chat, parent, false),
                itemClick = itemClickFunction,
                longClick = longClickFunction,
                vipBenefitsUseCase = vipBenefitsUseCase
            )
            // Without a helper, an empty View still fills the INVITE slot so the row can be bound.
            Type.INVITE -> Holder(
                (uiHelper?.createPromoHeader(parent.context, "promo.messages")
                   ?: View(parent.context))
            )
            Type.LOADER -> Holder(
                MaterialProgressBar(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                })
        }

    /**
     * Tells the holder it is no longer in use once RecyclerView recycles it.
     */
    override fun onViewRecycled(holder: ViewHolder<ChatListItemBase>) {
        super.onViewRecycled(holder)
        holder.onStopUsing()
    }

    override fun onBindViewHolder(holder: ViewHolder<ChatListItemBase>, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: ViewHolder<ChatListItemBase>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind. Otherwise the holder receives the Long field
        // masks built by getChangePayload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.bind(getItem(position), payloads)
        }
    }
}
