/*
 * Holds one immutable snapshot of a chat list page's rows, has-more flag and invite visibility.
 */
package drug.vokrug.messaging.chatlist.domain

data class ExtendedChatsListPageState(
    val chatListItemState: List<ChatsListItemState>,
    val chatListHasMore: Boolean,
    val inviteVisible: Boolean,
)
