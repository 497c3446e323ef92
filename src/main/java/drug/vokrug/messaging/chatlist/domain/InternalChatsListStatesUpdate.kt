/*
 * Models each change to an extended chat list page state as an object whose apply builds a new
 * state from the previous one; every branch copies, so the input is never mutated. Applied in
 * order to a running state, they act as a reducer: whole-list, has-more and invite updates replace
 * one field, while element and sticker updates patch a single row matched by peer.
 */
package drug.vokrug.messaging.chatlist.domain

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.MediaImageState

sealed class InternalChatsListStatesUpdate {

    abstract fun apply(state: ExtendedChatsListPageState): ExtendedChatsListPageState

    class ChatsListElementUpdate(private val element: ChatsListItemState) :
        InternalChatsListStatesUpdate() {

        override fun apply(state: ExtendedChatsListPageState): ExtendedChatsListPageState {
            val chatsList = state.chatListItemState
            // Matches by peer only, so for rows A, B, C an update for B replaces index 1; a peer
            // not on the list leaves the state unchanged rather than adding it.
            val index = chatsList.indexOfFirst { it.peer == element.peer }
            if (index < 0) {
                return state
            }

            val newChatsList = chatsList.toMutableList()
            newChatsList[index] = element

            return state.copy(chatListItemState = newChatsList)
        }
    }

    class ChatsListUpdate(private val list: List<ChatsListItemState>) :
        InternalChatsListStatesUpdate() {

        override fun apply(state: ExtendedChatsListPageState): ExtendedChatsListPageState =
            state.copy(chatListItemState = list)
    }

    class HasMoreUpdate(private val hasMore: Boolean) : InternalChatsListStatesUpdate() {

        override fun apply(state: ExtendedChatsListPageState): ExtendedChatsListPageState =
            state.copy(chatListHasMore = hasMore)
    }

    class InviteUpdate(private val inviteVisible: Boolean) : InternalChatsListStatesUpdate() {

        override fun apply(state: ExtendedChatsListPageState): ExtendedChatsListPageState =
            state.copy(inviteVisible = inviteVisible)
    }

    class StickerStateUpdate(
        private val peer: ChatPeer,
        private val state: MediaImageState,
    ) : InternalChatsListStatesUpdate() {

        override fun apply(state: ExtendedChatsListPageState): ExtendedChatsListPageState {
            val chatsList = state.chatListItemState
            val index = chatsList.indexOfFirst { it.peer == peer }
            if (index < 0) {
                return state
            }

            val newChatsList = chatsList.toMutableList()
            // Here this.state is the sticker's MediaImageState, while the bare state is the page
            // state parameter that shadows it.
            newChatsList[index] = newChatsList[index].copy(stickerImageState = this.state)

            return state.copy(chatListItemState = newChatsList)
        }
    }
}
