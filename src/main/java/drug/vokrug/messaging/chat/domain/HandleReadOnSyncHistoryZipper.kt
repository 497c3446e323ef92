/*
 * RxJava zipper that combines a history answer with a peer list into a pair, feeding the history
 * filter and peer mapper.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer
import io.reactivex.functions.BiFunction

internal object HandleReadOnSyncHistoryZipper : BiFunction<RequestMessagesListAnswer, List<ChatPeer>, Pair<RequestMessagesListAnswer, List<ChatPeer>>> {
    override fun apply(t1: RequestMessagesListAnswer, t2: List<ChatPeer>): Pair<RequestMessagesListAnswer, List<ChatPeer>> = t1 to t2
}
