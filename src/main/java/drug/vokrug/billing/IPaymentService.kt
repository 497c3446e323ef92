/*
 * Describes one payment method: its availability, phone validation, purchase lists per paid
 * service and per wallet, and subscription executors keyed by String. destroy releases it.
 */
package drug.vokrug.billing

interface IPaymentService {

    val name: String
    fun isAvailable(checkLoginCount: Boolean?): Boolean
    fun isPurchasesAvailable(service: PaidService, dvCurrencyId: Long): Boolean
    fun isWalletPurchasesAvailable(dvCurrencyId: Long): Boolean

    val isValidated: Boolean
    val title: String
    fun validateService(phoneNumber: String): Boolean
    val validateDataDescr: CharSequence?
    val validateDescr: CharSequence?
    fun getPossiblePurchases(service: PaidService, dvCurrencyId: Long, initialCurrencyAmount: Long = 0, hiddenTierFallbackEnabled: Boolean = false): List<ServicePurchase>

    val servicePurchases: List<ServicePurchase>
    val walletPurchases: List<WalletPurchase>

    /**
     * This is the only mutable list in the interface, so callers may replace the hidden purchases,
     * unlike servicePurchases and walletPurchases.
     */
    var hiddenPurchases: List<ServicePurchase>

    val isSubscriptionsEnabled: Boolean
    val serviceSubscriptions: Map<String, IPaidSubscriptionExecutor?>

    fun destroy()
}
