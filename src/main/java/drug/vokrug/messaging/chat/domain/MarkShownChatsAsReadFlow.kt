/*
 * Marks every shown chat with unread messages as read and collects one chat, result and message id
 * triple per peer. Each peer is expanded, its chat is loaded and the last message is awaited
 * before the unread check runs. The whole batch is gathered into a single list that is emitted
 * once all peers finish.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.peer
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

internal class MarkShownChatsAsReadFlow(private val impl: MessagesUseCasesImpl) : Function<List<ChatPeer>, Flowable<List<Triple<Chat, Boolean, Long>>>> { //chat, hasMarkResult, messageId
    override fun apply(it: List<ChatPeer>): Flowable<List<Triple<Chat, Boolean, Long>>> = Flowable.just(it)
        .flatMapIterable { it }
        .flatMap {
            Flowable.zip(
                impl.takeOneChat(it),
                impl.getLastMessageWithHasMore(it).filter { it.first != null || !it.second }.take(1),
                BiFunction { chat: Chat, _: Pair<IMessage?, Boolean> -> chat }
            )
        }
        .flatMapMaybe {
            // Only real chats with a positive unread count are marked, using the newest stored
            // message id for the chat's peer.
            if (it.unreadCount > 0 && realChat(it)) {
                val messageId = impl.messagesRepository.getNewestMessageId(peer(it))
                impl.sendMarkMessageAsRead(it.id, messageId).map { res -> Triple(it, res.second, messageId) }
            } else {
                // Skipped chats still appear in the result, with no mark result and message id 0.
                Maybe.just(Triple(it, false, 0L))
            }
        }
        .toList().toFlowable()
}
