/*
 * RxJava mapper that pairs each incoming message list with the peer fixed at construction.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer
import io.reactivex.functions.Function

internal class GhostMessagesPeerPairMapper(private val peer: ChatPeer) : Function<List<IMessage>, Pair<ChatPeer, List<IMessage>>> {
    override fun apply(t: List<IMessage>): Pair<ChatPeer, List<IMessage>> = peer to t
}
