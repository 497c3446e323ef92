package drug.vokrug.utils.payments

import android.content.Context
import drug.vokrug.activity.billing.BillingActivity
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.billing.PaidService
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.Components
import drug.vokrug.stats.Statistics
import io.reactivex.Maybe

/**
 * Static entry points to the wallet (BillingActivity) for screens that have no navigator of their
 * own.
 */
object BillingUtils {

    const val SMS_PAYMENT_SERVICE = "sms"
    const val MT_PAYMENT_SERVICE = "mt"

    /**
     * imageId null or negative opens a plain top-up; a purchase shortfall passes the image of what
     * is being bought.
     */
    @JvmStatic
    fun showNewBilling(
            context: Context,
            service: PaidService?,
            purchaseExecutor: IPurchaseExecutor?,
            imageId: Long?,
            freeChargeOnReject: Boolean,
            checkLoginCount: Boolean,
            preferredService: String?,
            source: String,
            dvCurrency: DvCurrency,
            startFragment: String?
    ) {
        // A null startFragment becomes an empty string.
        BillingActivity.start(context, service, imageId, freeChargeOnReject, checkLoginCount, purchaseExecutor,
                preferredService, source, dvCurrency, startFragment ?: "")
    }

    @JvmStatic
    fun showWallet(context: Context?, preferredService: String?, source: String?, currency: DvCurrency, startFragment: String?) {
        // A null context opens nothing.
        if (context == null) return
        // -1 as imageId opens the plain top-up, with nothing being bought.
        showNewBilling(context, null, null, -1L, true, true, preferredService, source ?: "", currency, startFragment)
    }

    @JvmStatic
    fun showWallet(context: Context?, source: String?, currency: DvCurrency) {
        // No preferred service and no start fragment.
        showWallet(context, null, source, currency, null)
    }

    @JvmStatic
    fun showWallet(context: Context?, preferredService: String?, source: String?) {
        // The currency defaults to COIN_PURCHASED.
        showWallet(context, preferredService, source, DvCurrency.COIN_PURCHASED, null)
    }

    @JvmStatic
    fun showWallet(context: Context?, source: String?) {
        showWallet(context, null, source, DvCurrency.COIN_PURCHASED, null)
    }

    @JvmStatic
    fun showWallet(context: Context?) {
        // An empty source.
        showWallet(context, null, "", DvCurrency.COIN_PURCHASED, null)
    }

    /**
     * False without a billing session; otherwise whether the balance in the service's currency
     * covers its cost.
     */
    @JvmStatic
    fun enoughMoney(service: PaidService?): Boolean {
        if (service == null) return false
        // Without billing use cases, the balance counts as not enough.
        return Components.getBillingUseCases()?.hasEnoughMoney(service.cost, service.currency) ?: false
    }
    /**
     * Pays for service from the wallet when the balance covers it: the executor runs at once and
     * -1 is returned. Otherwise the store screen opens with the executor, and the request code the
     * result comes back under (BillingActivity.REQUEST_CODE) is returned.
     */
    @JvmStatic
    fun executePaidAction(
            context: Context,
            preferredService: String?,
            service: PaidService,
            paymentAction: Statistics.PaymentActions,
            purchaseExecutor: drug.vokrug.utils.payments.IPurchaseExecutor,
            imageId: Long?
    ): Int {
        val billingUseCases = Components.getBillingUseCases()
        // The use cases are fetched again here, because enoughMoney got its own; both checks must
        // pass for the wallet path.
        if (enoughMoney(service) && billingUseCases != null) {
            // The executor is told first, then the cost is debited and the payment tracked as from
            // the wallet.
            purchaseExecutor.purchasedFromWallet(service.cost)
            billingUseCases.debitMoney(service.cost)
            Statistics.trackPaymentAction(paymentAction, Statistics.PaymentResult.fromWallet)
            return -1
        }
        // Short of money: the older executor is wrapped so that the store screen can run it after
        // the purchase.
        showNewBilling(context, service, PurchaseExecutorBridge(purchaseExecutor), imageId, true, true,
                preferredService, "", DvCurrency.COIN_PURCHASED, null)
        return BillingActivity.REQUEST_CODE
    }

    /**
     * Runs an executor of the older form (no answer) where the store screen takes the current one;
     * the action counts as done once the executor has run.
     */
    private class PurchaseExecutorBridge(
            private val executor: drug.vokrug.utils.payments.IPurchaseExecutor
    ) : IPurchaseExecutor() {

        override fun purchased(): Maybe<AnswerType> = Maybe.fromCallable {
            // fromCallable waits for a subscription and runs again for each one. If the executor
            // throws, the Maybe ends in that error instead of SUCCESS.
            executor.purchased()
            AnswerType.SUCCESS
        }

        override fun purchasedFromWallet(costCoins: Int): Maybe<AnswerType> = Maybe.fromCallable {
            executor.purchasedFromWallet(costCoins)
            AnswerType.SUCCESS
        }
    }
}
