/*
 * Shows the chats strip as a horizontal RecyclerView nested inside the outer list, and reuses
 * Adapter for its rows. Each bind rebuilds the child list from the ChatsItem pairs. It appends a
 * loader row while the chats are not complete. While the user drags the strip, vertical scrolling
 * of the outer list is turned off through the presenter.
 */
package drug.vokrug.sharing.presentation.adapter

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.sharing.presentation.SharingBSPresenter
import drug.vokrug.sharing.presentation.adapter.ShareBsListItemBase.Type

class ChatsHolder(view: View, val presenter: SharingBSPresenter, groupChatImageStub: Bitmap): Holder(view) {
    /**
     * The inflated layout root must itself be a RecyclerView, or this cast throws.
     */
    private val recycler : RecyclerView = view as RecyclerView
    private val internalAdapter = Adapter(presenter, groupChatImageStub)

    init {
        recycler.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        recycler.adapter = internalAdapter
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any state other than dragging, including settling after a fling, turns vertical
                // scrolling back on.
                val scrollEnabled = newState != RecyclerView.SCROLL_STATE_DRAGGING
                presenter.verticalScrollEnabled(scrollEnabled)
            }
        })
    }

    override fun bind(item: ShareBsListItemBase?) {
        super.bind(item)
        item?.let {
            val chatsItem = it as ChatsItem
            val list = chatsItem.chatsList
                .map { pair: Pair<Chat, Boolean> -> ChatItem(pair.first, pair.second) }
                .toMutableList<ShareBsListItemBase>()
            if (!chatsItem.complete)
                list.add(ShareBsListItemBase(Type.LOADER))
            internalAdapter.submitList(list)
        }
    }

    /**
     * Payloads are ignored because the child adapter's own diff keeps a full rebuild cheap.
     */
    override fun bind(item: ShareBsListItemBase?, payloads: List<Any>) {
        bind(item)
    }
}
