/*
 * Maps a chat state to its hasMore flag, for use in Rx chains.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Function

object ChatHasMoreMapper : Function<ChatState, Boolean> {
    override fun apply(t: ChatState): Boolean {
        return t.hasMore
    }
}
