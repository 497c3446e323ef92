package drug.vokrug.billing

import java.io.Serializable

/**
 * Serializable, so every field a subclass adds must also be serializable.
 */
abstract class IPurchase(val code: String,
                         val dvCurrencyAmount: Long,
                         val dvCurrencyId: Long,
                         val cost: Double,
                         localizedCurrency: String,
                         val isPopular: Boolean = false,
                         val isInteresting: Boolean = false,
                         val vipScore: Long = 0L) : Serializable {
    val currency: String = localizedCurrency
    /**
     * Starts false and can be changed after construction.
     */
    var isReplacedWithConfiguration = false

    /**
     * A price the store supplies for this offer, shown instead of cost where it may be
     * (forcedPricePossible); none until a payment service sets one.
     */
    var forcedPrice: Double? = null
    var forcedPriceText: String? = null
    var forcedPricePossible = false

    /**
     * Defaults to false. Subclasses override it to require an SMS step.
     */
    open fun requiredSendSms(): Boolean {
        return false
    }
}
