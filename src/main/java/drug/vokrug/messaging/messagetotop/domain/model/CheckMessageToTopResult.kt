/*
 * Result of checkMessageToTopIntent, either allowed or refused with a reason; isSuccess is true
 * only for SendingAllowed.
 */
package drug.vokrug.messaging.messagetotop.domain.model

sealed class CheckMessageToTopResult {
    abstract fun isSuccess() : Boolean

    data class CanNotSend(
        val reason: FailureReason = FailureReason.UNDEFINED
    ) : CheckMessageToTopResult() {
        override fun isSuccess() = false

        enum class FailureReason {
            /**
             * Used when no reason is given; MessageToTopUseCases never passes it.
             */
            UNDEFINED,
            ALREADY_SENT,
            NOT_ENOUGH_MONEY
        }
    }

    object SendingAllowed : CheckMessageToTopResult() {
        override fun isSuccess() = true
    }
}
