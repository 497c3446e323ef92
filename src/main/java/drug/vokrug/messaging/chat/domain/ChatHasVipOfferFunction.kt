/*
 * True only when the user id differs from 1 and both other inputs are true.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Function3

object ChatHasVipOfferFunction : Function3<Long, Boolean, Boolean, Boolean> {

    override fun apply(userId: Long, notOpponent: Boolean, hasMessages: Boolean): Boolean {
        return userId != 1L && notOpponent && hasMessages
    }
}
