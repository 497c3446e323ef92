package drug.vokrug.utils.payments

import android.content.Context
import android.telephony.TelephonyManager
import drug.vokrug.L10n
import drug.vokrug.billing.IPaidSubscriptionExecutor
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.dagger.Components
import drug.vokrug.utils.payments.cfg.AbsBillingConfig

/**
 * Base of the payment methods (Google Play, Huawei, SMS, MT, Qiwi, YooKassa, ...). It holds the
 * method's wallet, service and hidden purchases and its subscription executors; a subclass says
 * under which name it goes and when it is available.
 */
abstract class PaymentService(
        protected val context: Context
) : IPaymentService {

    /**
     * Empty until the secondary constructor localizes it.
     */
    override var title: String = ""

    override var walletPurchases: List<WalletPurchase> = emptyList()

    override var servicePurchases: List<ServicePurchase> = emptyList()

    override var hiddenPurchases: List<ServicePurchase> = emptyList()

    /**
     * A null executor means that subscription is off, as isSubscriptionsEnabled counts.
     */
    override val serviceSubscriptions: MutableMap<String, IPaidSubscriptionExecutor?> = HashMap()

    /**
     * titleL10nKey is localized at once; purchases are kept as given.
     */
    constructor(
            titleL10nKey: String,
            walletPurchases: List<WalletPurchase>,
            servicePurchases: List<ServicePurchase>,
            hiddenPurchases: List<ServicePurchase>,
            context: Context
    ) : this(context) {
        // Localized once, here.
        this.title = L10n.localize(titleL10nKey)
        this.walletPurchases = walletPurchases
        this.servicePurchases = servicePurchases
        this.hiddenPurchases = hiddenPurchases
    }

    constructor(
            titleL10nKey: String,
            walletPurchases: List<WalletPurchase>,
            servicePurchases: List<ServicePurchase>,
            context: Context
    ) : this(titleL10nKey, walletPurchases, servicePurchases, emptyList(), context)

    /**
     * Replaces all subscription executors at once (stores that learn their subscriptions late).
     */
    fun setServiceSubscriptions(subscriptions: Map<String, IPaidSubscriptionExecutor?>) {
        // clear then putAll keeps the same map, so holders of serviceSubscriptions see the new
        // entries.
        serviceSubscriptions.clear()
        serviceSubscriptions.putAll(subscriptions)
    }

    /**
     * loginCount is the user's overall login count; checkLoginCount false means the method's
     * "delayed logins" limit is not applied.
     */
    protected abstract fun internalIsAvailable(loginCount: Long, checkLoginCount: Boolean): Boolean

    /**
     * A null checkLoginCount counts as true.
     */
    override fun isAvailable(checkLoginCount: Boolean?): Boolean {
        // With no login counter, the count is 0.
        val loginCount = Components.getLoginCounterUseCasesNullable()?.overallLoginCounter ?: 0L
        return internalIsAvailable(loginCount, checkLoginCount ?: true)
    }

    override fun isPurchasesAvailable(service: PaidService, dvCurrencyId: Long): Boolean {
        // Uses the single-currency overload, with no balance already held.
        return getPossiblePurchases(service, dvCurrencyId).isNotEmpty()
    }

    override fun isWalletPurchasesAvailable(dvCurrencyId: Long): Boolean {
        // Any wallet purchase in that currency counts; amounts are not compared.
        return walletPurchases.any { it.dvCurrencyId == dvCurrencyId }
    }

    /**
     * True for methods that need the user's data (a phone number) before paying.
     */
    override val isValidated: Boolean
        get() = false

    /**
     * Accepts any number.
     */
    override fun validateService(phoneNumber: String): Boolean = true

    override val validateDataDescr: CharSequence?
        get() = null

    override val validateDescr: CharSequence?
        get() = null

    /**
     * Service purchases in the currency that alone pay for the service.
     */
    open fun getPossiblePurchases(service: PaidService, dvCurrencyId: Long): List<ServicePurchase> {
        return getAllPossiblePurchases(service, servicePurchases, dvCurrencyId)
    }

    /**
     * With initialCurrencyAmount (the balance the user already has) a purchase needs only to cover
     * the rest of the cost. When none of the shown purchases fits and hiddenTierFallbackEnabled is
     * set, the hidden purchases are offered instead.
     */
    override fun getPossiblePurchases(
            service: PaidService,
            dvCurrencyId: Long,
            initialCurrencyAmount: Long,
            hiddenTierFallbackEnabled: Boolean
    ): List<ServicePurchase> {
        // A zero balance takes the open overload, which subclasses may change; a non-zero one
        // filters the shown purchases directly.
        val purchases = if (initialCurrencyAmount == 0L) getPossiblePurchases(service, dvCurrencyId)
        else getAllPossiblePurchases(service, servicePurchases, dvCurrencyId, initialCurrencyAmount)
        // Hidden purchases are only a fallback and are never mixed with the shown ones.
        if (purchases.isEmpty() && hiddenTierFallbackEnabled) {
            return getAllPossiblePurchases(service, hiddenPurchases, dvCurrencyId, initialCurrencyAmount)
        }
        return purchases
    }

    /**
     * The purchases in the currency whose amount, added to initialCurrencyAmount, reaches the
     * service's cost; in input order.
     */
    @JvmOverloads
    protected fun getAllPossiblePurchases(
            service: PaidService,
            purchases: Collection<ServicePurchase>,
            dvCurrencyId: Long,
            initialCurrencyAmount: Long = 0L
    ): List<ServicePurchase> {
        return purchases.filter {
            // Example: cost 100 with 30 already held; an amount of 70 fits, 50 does not.
            it.dvCurrencyId == dvCurrencyId && it.dvCurrencyAmount + initialCurrencyAmount >= service.cost
        }
    }

    /**
     * True when at least one executor is non-null; an empty map gives false.
     */
    override val isSubscriptionsEnabled: Boolean
        get() = serviceSubscriptions.values.any { it != null }

    override fun destroy() {
        // Only the executors are dropped; the purchase lists stay.
        serviceSubscriptions.clear()
    }

    override fun toString(): String = "PaymentService[$name]"

    companion object {
        /**
         * A config turns its method on when it is enabled and both the user's region and the SIM's
         * operator (MCC+MNC) pass its lists: an empty "enabled" list lets everyone in, a
         * "disabled" list keeps its entries out. An unknown region or operator passes the
         * "disabled" list and fails a non-empty "enabled" list.
         */
        @JvmStatic
        fun checkEnabled(config: AbsBillingConfig?, context: Context): Boolean {
            if (config == null || !config.enabled) return false
            // With no current user, the region counts as unknown.
            val region = Components.getCurrentUserNullable()?.regionId
            if (!passes(region, config.enabledRegions, config.disabledRegions)) return false
            // A null telephony service or an empty SIM operator counts as an unknown operator.
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val operator = telephony?.simOperator?.takeIf { it.isNotEmpty() }
            return passes(operator, config.enabledOperators, config.disabledOperators)
        }

        private fun passes(value: String?, enabled: List<String>, disabled: List<String>): Boolean {
            // The disabled list wins over the enabled list.
            if (value != null && disabled.contains(value)) return false
            // Example: enabled ["a"] and an unknown value gives false; an empty enabled list and
            // an unknown value gives true.
            return enabled.isEmpty() || (value != null && enabled.contains(value))
        }
    }
}
