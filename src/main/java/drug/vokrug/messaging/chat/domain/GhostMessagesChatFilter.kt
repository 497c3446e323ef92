/*
 * RxJava predicate that passes a chat with its messages only when realChat accepts the chat, the
 * chat has participants and the message list is non-empty.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Predicate

internal object GhostMessagesChatFilter : Predicate<Pair<Chat, List<IMessage>>> {
    override fun test(pair: Pair<Chat, List<IMessage>>): Boolean {
        val (chat, messages) = pair
        return realChat(chat) && chat.participants.isNotEmpty() && messages.isNotEmpty()
    }
}
