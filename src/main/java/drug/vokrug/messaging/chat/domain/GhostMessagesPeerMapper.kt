/*
 * RxJava mapper that turns a chat with its messages into the chat's peer, the same messages and
 * the lowest last-read message id among participants.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.peer
import io.reactivex.functions.Function

internal object GhostMessagesPeerMapper : Function<Pair<Chat, List<IMessage>>, Triple<ChatPeer, List<IMessage>, Long>> {
    override fun apply(pair: Pair<Chat, List<IMessage>>): Triple<ChatPeer, List<IMessage>, Long> {
        val (chat, messages) = pair
        // For example, participants with last-read ids 12 and 7 give 7; an empty participant list
        // makes the !! throw.
        val targetMessageId = chat.participants.asSequence().map { it.lastReadMessageId }.min()!!
        return Triple(peer(chat), messages, targetMessageId)
    }
}
