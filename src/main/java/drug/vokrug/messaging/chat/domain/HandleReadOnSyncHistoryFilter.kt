/*
 * RxJava predicate over a history answer and a list of private-chat peers.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer
import io.reactivex.functions.Predicate

internal object HandleReadOnSyncHistoryFilter : Predicate<Pair<RequestMessagesListAnswer, List<ChatPeer>>> {
    override fun test(t: Pair<RequestMessagesListAnswer, List<ChatPeer>>): Boolean {
        val (answer, privateChatsPeers) = t
        // An answer passes only if it carries messages and its peer is one of the listed
        // private-chat peers.
        return answer.messages.isNotEmpty() && privateChatsPeers.contains(answer.peer)
    }
}
