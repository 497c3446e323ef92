package drug.vokrug.billing

import io.reactivex.Maybe

abstract class IPurchaseExecutor {

    enum class AnswerType {
        SUCCESS,
        NO_MONEY_ERROR,
        NO_GEO_ERROR,
        UNKNOWN_ERROR, CANCEL, ALREADY_PURCHASED,
        PHOTO_NOT_VERIFIED;

        companion object {
            /**
             * The server's purchase answer code, read as parsePurchaseAnswer reads it: 0 and 5 are
             * success, 1 is not enough money, 3 is already purchased, any other code is unknown.
             */
            @JvmStatic
            fun getType(code: Long): AnswerType = when (code) {
                0L, 5L -> SUCCESS
                1L -> NO_MONEY_ERROR
                3L -> ALREADY_PURCHASED
                else -> UNKNOWN_ERROR
            }
        }
    }

    /**
     * Set from the clock once, at construction. Two executors created in the same millisecond get
     * equal values.
     */
    val unique = System.currentTimeMillis()

    abstract fun purchased(): Maybe<AnswerType>
    abstract fun purchasedFromWallet(costCoins: Int): Maybe<AnswerType>
}
