/*
 * RxJava mapper that takes the peer from the history answer and drops the peer list.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer
import io.reactivex.functions.Function

internal object HandleReadOnSyncHistoryPeerMapper : Function<Pair<RequestMessagesListAnswer, List<ChatPeer>>, ChatPeer> {
    override fun apply(t: Pair<RequestMessagesListAnswer, List<ChatPeer>>): ChatPeer = t.first.peer
}
