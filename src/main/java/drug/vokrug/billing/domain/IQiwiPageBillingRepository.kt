/*
 * Declares Qiwi page billing as service variants keyed by ServicePurchaseMeta and charge variants
 * without a key. Each variant has methods to load, start or mark tokens used, and Flowable getters
 * to observe tokens and purchases. It also has a settable, observable payment state.
 */
package drug.vokrug.billing.domain

import io.reactivex.Flowable

interface IQiwiPageBillingRepository {

    fun loadPurchaseToken(servicePurchaseMeta: ServicePurchaseMeta)
    fun loadChargeToken()

    fun servicePurchaseTokenUsed(token: String, servicePurchaseMeta: ServicePurchaseMeta)
    fun chargeTokenUsed(token: String)

    fun startServicePurchase(purchase: ServicePurchase)
    fun startCharge(chargePurchase: ChargePurchase)

    fun getPurchaseToken(purchaseServiceMeta: ServicePurchaseMeta): Flowable<String>
    fun getChargeToken(): Flowable<String>

    fun getServicePurchase(servicePurchaseMeta: ServicePurchaseMeta): Flowable<ServicePurchase>
    fun getChargePurchase(): Flowable<ChargePurchase>

    fun setPurchaseState(state: PaymentState)
    fun getPurchaseState(): Flowable<PaymentState>
}
