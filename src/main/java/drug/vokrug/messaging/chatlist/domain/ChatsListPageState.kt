/*
 * Page-level chat-list facts: its size, whether more items remain, and whether the invite is
 * shown.
 */
package drug.vokrug.messaging.chatlist.domain

data class ChatsListPageState(
        val chatListSize: Int,
        val chatListHasMore: Boolean,
        val inviteVisible: Boolean)
