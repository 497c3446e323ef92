/*
 * RxJava mapper that pairs each incoming chat with the message list from the constructor pair,
 * discarding that pair's chat.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Function

internal class GhostMessagesChatPairMapper(private val pair: Pair<Chat, List<IMessage>>) : Function<Chat, Pair<Chat, List<IMessage>>> {
    override fun apply(t: Chat): Pair<Chat, List<IMessage>> = t to pair.second
}
