/*
 * RxJava predicate that keeps a peer-and-messages pair only when its message list is non-empty.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer
import io.reactivex.functions.Predicate

internal object GhostMessagesNonEmptyFilter : Predicate<Pair<ChatPeer, List<IMessage>>> {
    override fun test(pair: Pair<ChatPeer, List<IMessage>>): Boolean = pair.second.isNotEmpty()
}
