package drug.vokrug.billing

import io.reactivex.Maybe

abstract class IPurchaseExecutor {

    enum class AnswerType {
        SUCCESS,
        NO_MONEY_ERROR,
        NO_GEO_ERROR,
        UNKNOWN_ERROR, CANCEL, ALREADY_PURCHASED,
        PHOTO_NOT_VERIFIED
    }

    /**
     * Set from the clock once, at construction. Two executors created in the same millisecond get
     * equal values.
     */
    val unique = System.currentTimeMillis()

    abstract fun purchased(): Maybe<AnswerType>
    abstract fun purchasedFromWallet(costCoins: Int): Maybe<AnswerType>
}
