/*
 * Defines a purchase that keeps the shared IPurchase pricing, popularity and VIP fields and adds
 * one execute step. That step takes billing use cases, a purchase unique, a paid service, an
 * activity and a request handler.
 */
package drug.vokrug.billing

import androidx.fragment.app.FragmentActivity

abstract class ServicePurchase(
    code: String,
    dvCurrencyAmount: Long,
    dvCurrencyId: Long,
    cost: Double,
    localizedCurrency: String,
    isPopular: Boolean = false,
    isInteresting: Boolean = false,
    vipScore: Long = 0
) : IPurchase(code, dvCurrencyAmount, dvCurrencyId, cost, localizedCurrency, isPopular, isInteresting, vipScore) {
    /**
     * Every argument is nullable, so each implementation must cope with any of them being absent.
     */
    abstract fun execute(
        billingUseCases: IBillingUseCases?,
        purchaseUnique: Long?,
        service: PaidService?,
        activity: FragmentActivity?,
        handler: IPaymentRequestHandler?
    )
}
