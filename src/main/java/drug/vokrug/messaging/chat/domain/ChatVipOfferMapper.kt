/*
 * Maps a chat and VIP flag to a stream saying whether the VIP offer applies. Excluded chats get a
 * single false, and other chats follow the peer's messages through ChatVipMessagesCheck.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

import io.reactivex.Flowable
import io.reactivex.functions.Function

class ChatVipOfferMapper(val useCases:MessagesUseCasesImpl, val peer: ChatPeer, val currentUserId:Long) : Function<Pair<Chat, Boolean>, Flowable<Boolean>> {
    override fun apply(t: Pair<Chat, Boolean>): Flowable<Boolean> {
        val chat = t.first
        val hasVip = t.second
        // VIP users, non-dialog chats, chats failing notSystemUserDialog and support chats stop
        // here without the messages being read.
        return if (hasVip || !chat.dialog || !useCases.chatsUseCases.notSystemUserDialog(chat) || useCases.chatsUseCases.isSupportChat(chat)) {
            Flowable.just(false)
        } else {
            useCases.getMessages(peer).map(ChatVipMessagesCheck(this))
        }
    }
}
