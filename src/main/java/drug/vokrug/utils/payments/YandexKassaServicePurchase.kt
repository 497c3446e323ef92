/*
 * Starts a paid-service purchase through YooKassa. execute builds a ServicePurchaseMeta from the
 * internal currency, the service code and the purchase id. It then requests a purchase token on
 * the IO scheduler and handles the answer on the UI scheduler. A SUCCESS result completes the
 * purchase at once, while NEED_EMAIL completes it only from the e-mail sheet's callback. Both
 * paths end in purchased.
 */
package drug.vokrug.utils.payments

import androidx.fragment.app.FragmentActivity
import com.lannetia.billing.InternalCurrency
import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.data.YooKassaGettingTokenResult
import drug.vokrug.billing.domain.ServicePurchaseMeta
import drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases
import drug.vokrug.dagger.Components
import drug.vokrug.disposeOnDestroy
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.email.EmailBottomSheet
import java.util.Currency

class YandexKassaServicePurchase(
    private val sku: String,
    dvCurrencyAmount: Long,
    dvCurrencyId: Long,
    cost: Double,
    localizedCurrency: String,
    private val currencyInfo: Currency,
    isPopular: Boolean = false,
    isInteresting: Boolean = false,
    vipScore: Long
) : ServicePurchase(sku, dvCurrencyAmount, dvCurrencyId, cost, localizedCurrency, isPopular, isInteresting, vipScore) {

    override fun execute(
        billingUseCases: IBillingUseCases?,
        purchaseUnique: Long?,
        service: PaidService?,
        activity: FragmentActivity?,
        handler: IPaymentRequestHandler?
    ) {
        val yooKassaUseCases = Components.getYooKassaUseCases()
        // If the billing use cases, the activity or the YooKassa use cases are missing, nothing
        // happens and no error is raised.
        if (billingUseCases != null && activity != null && yooKassaUseCases != null) {
            val currency = InternalCurrency.parseLong(dvCurrencyId)
            // service is not covered by the null check above, so a null service throws here,
            // before purchaseUnique is checked.
            val code = service!!.code
            // A null purchase id ends the call silently before any token is requested.
            val purchase = purchaseUnique ?: return
            val meta = ServicePurchaseMeta(currency, code, purchase)
            IOScheduler.subscribeOnIO(yooKassaUseCases.loadPurchaseToken(meta, sku))
                .observeOn(UIScheduler)
                .subscribeDefault {
                    when (it.result) {
                        YooKassaGettingTokenResult.SUCCESS -> {
                            purchased(billingUseCases, purchaseUnique, yooKassaUseCases, service)
                        }
                        YooKassaGettingTokenResult.NEED_EMAIL -> {
                            // Ask for an e-mail first, then complete the purchase
                            EmailBottomSheet.show(activity.supportFragmentManager) {
                                purchased(billingUseCases, purchaseUnique, yooKassaUseCases, service)
                            }
                        }
                    }
                }.disposeOnDestroy(activity.lifecycle)
        }
    }

    private fun purchased(
        billingUseCases: IBillingUseCases,
        purchaseUnique: Long?,
        yooKassaUseCases: YooKassaWebUseCases,
        service: PaidService
    ) {
        // The purchase id goes to billing first. The same id then goes into the payment request,
        // with the ISO code from currencyInfo rather than the localized currency string.
        billingUseCases.purchased(purchaseUnique)
        yooKassaUseCases.servicePayment(
            dvCurrencyId,
            cost,
            currencyInfo.currencyCode,
            service.code,
            purchaseUnique
        )
    }

}
