package drug.vokrug.utils.payments

import android.content.Context
import drug.vokrug.activity.billing.BillingActivity
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.billing.PaidService
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.Components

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
        BillingActivity.start(context, service, imageId, freeChargeOnReject, checkLoginCount, purchaseExecutor,
                preferredService, source, dvCurrency, startFragment ?: "")
    }

    @JvmStatic
    fun showWallet(context: Context?, preferredService: String?, source: String?, currency: DvCurrency, startFragment: String?) {
        if (context == null) return
        showNewBilling(context, null, null, -1L, true, true, preferredService, source ?: "", currency, startFragment)
    }

    @JvmStatic
    fun showWallet(context: Context?, source: String?, currency: DvCurrency) {
        showWallet(context, null, source, currency, null)
    }

    @JvmStatic
    fun showWallet(context: Context?, preferredService: String?, source: String?) {
        showWallet(context, preferredService, source, DvCurrency.COIN_PURCHASED, null)
    }

    @JvmStatic
    fun showWallet(context: Context?, source: String?) {
        showWallet(context, null, source, DvCurrency.COIN_PURCHASED, null)
    }

    @JvmStatic
    fun showWallet(context: Context?) {
        showWallet(context, null, "", DvCurrency.COIN_PURCHASED, null)
    }

    /**
     * False without a billing session; otherwise whether the balance in the service's currency
     * covers its cost.
     */
    @JvmStatic
    fun enoughMoney(service: PaidService?): Boolean {
        if (service == null) return false
        return Components.getBillingUseCases()?.hasEnoughMoney(service.cost, service.currency) ?: false
    }
}
