/*
 * Orders chat-list entries, each a peer paired with its chat, so the most urgent come first.
 * compare steps through tie-breakers and returns at the first one that differs. The order is
 * unread support chats, then unread chats whose opponent is not a usual user, then pinned chats
 * when checkPinned is set, then chats flagged to stay on top, then the newest timestamp.
 */
package drug.vokrug.messaging.chatlist.domain

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chatlist.data.IChatsListRepository
import drug.vokrug.user.IUserUseCases

open class ChatListComparator(
        private val chatsListRepository: IChatsListRepository,
        private val chatsUseCases: IChatsUseCases,
        private val userUseCases: IUserUseCases,
        private val chatParticipantsUseCases: IChatParticipantsUseCases
        ) : Comparator<Pair<ChatPeer, Chat>> {

    /**
     * Off by default, so pins are ignored and the repository is never asked about them.
     */
    var checkPinned: Boolean = false

    override fun compare(p0: Pair<ChatPeer, Chat>, p1: Pair<ChatPeer, Chat>): Int {
        val (peer0, chat0) = p0
        val (peer1, chat1) = p1
        val unreadSupportChat0 = isUnreadSupportChat(chat0)
        val unreadSupportChat1 = isUnreadSupportChat(chat1)
        // The arguments are swapped so true sorts before false: if only chat0 is an unread support
        // chat, false.compareTo(true) gives -1 and p0 goes first.
        val diff0 = unreadSupportChat1.compareTo(unreadSupportChat0)
        if (diff0 != 0) {
            return diff0
        }
        val unreadUnusualUserChat0 = isUnreadUnusualUserChat(chat0)
        val unreadUnusualUserChat1 = isUnreadUnusualUserChat(chat1)
        val diff1 = unreadUnusualUserChat1.compareTo(unreadUnusualUserChat0)
        if (diff1 != 0) {
            return diff1
        }
        if (checkPinned) {
            val isPinned0 = chatsListRepository.isPinnedChat(peer0)
            val isPinned1 = chatsListRepository.isPinnedChat(peer1)
            val pinnedDiff = isPinned1.compareTo(isPinned0)
            if (pinnedDiff != 0) {
                return pinnedDiff
            }
            // Two pinned chats are ordered by descending chat id, not by time.
            if (isPinned1 && isPinned0) {
                return chat1.id.compareTo(chat0.id)
            }
        }
        val messageToTopDiff = chat1.hasMessageToTop.compareTo(chat0.hasMessageToTop)
        if (messageToTopDiff != 0) {
            return messageToTopDiff
        }
        // Newest first: if chat0 has timestamp 200 and chat1 has 100, the result is negative and
        // p0 goes first.
        return chat1.timestamp.compareTo(chat0.timestamp)
    }

    private fun isUnreadSupportChat(chat: Chat): Boolean =
            chatsUseCases.isSupportChat(chat) && chat.unreadCount > 0

    /**
     * False when the chat has no opponent or the opponent has no user id.
     */
    private fun isUnreadUnusualUserChat(chat: Chat): Boolean {
        val participant = chatParticipantsUseCases.opponent(chat)
        val userId = participant?.userId
        return userId != null
                && !(userUseCases.isUsualUser(userId))
                && chat.unreadCount > 0
    }

}
