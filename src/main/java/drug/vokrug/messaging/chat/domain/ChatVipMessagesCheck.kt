/*
 * Checks a message list through its ChatVipOfferMapper. The result is true only if the current
 * user sent at least one message and none are incoming, votes or presents, so an empty list gives
 * false.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Function

class ChatVipMessagesCheck(private val owner:ChatVipOfferMapper) : Function<List<IMessage>, Boolean> {
    override fun apply(t: List<IMessage>): Boolean {
        val hasOwnMessage = t.any { it.senderId == owner.currentUserId }
        return hasOwnMessage && t.none { owner.useCases.isIncomeMessage(it) || it is VoteMessage || it is PresentMessage }
    }
}
