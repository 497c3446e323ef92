/*
 * Zips a chat and a boolean into the Pair that ChatVipOfferMapper takes as input.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.BiFunction

object ChatVipPairMapper : BiFunction<Chat, Boolean, Pair<Chat, Boolean>> {
    override fun apply(t1: Chat, t2: Boolean): Pair<Chat, Boolean> {
        return Pair(t1, t2)
    }

}
