/*
 * Declares the contract for YooKassa web billing. It has a service-purchase path keyed by
 * ServicePurchaseMeta and a currency-charge path keyed by InternalCurrency. Each path has a token
 * stream, a purchase stream, a one-shot token load that takes an SKU code, a call that takes a
 * used token, and a start call. Payment state and Appsflyer results are exposed as shared streams.
 */
package drug.vokrug.billing.domain.yookassa

import com.lannetia.billing.InternalCurrency

import drug.vokrug.billing.data.WebPurchaseResultAppsflyer
import drug.vokrug.billing.data.YooKassaGettingTokenResponse
import drug.vokrug.billing.domain.ChargePurchase
import drug.vokrug.billing.domain.PaymentState
import drug.vokrug.billing.domain.ServicePurchase
import drug.vokrug.billing.domain.ServicePurchaseMeta

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IYooKassaWebBillingRepository {
    fun getPurchaseToken(purchaseServiceMeta: ServicePurchaseMeta): Flowable<String>
    fun getChargeToken(internalCurrency: InternalCurrency): Flowable<String>
    fun getServicePurchase(servicePurchaseMeta: ServicePurchaseMeta): Flowable<ServicePurchase>
    fun getChargePurchase(internalCurrency: InternalCurrency): Flowable<ChargePurchase>
    /**
     * Maybe allows the load to finish without emitting any token response.
     */
    fun loadPurchaseToken(servicePurchaseMeta: ServicePurchaseMeta, skuCode: String): Maybe<YooKassaGettingTokenResponse>
    fun loadChargeToken(internalCurrency: InternalCurrency, skuCode: String): Maybe<YooKassaGettingTokenResponse>
    fun servicePurchaseTokenUsed(token: String, servicePurchaseMeta: ServicePurchaseMeta)
    fun chargeTokenUsed(internalCurrency: InternalCurrency, token: String)
    fun setPurchaseState(state: PaymentState)
    fun startServicePurchase(purchase: ServicePurchase)
    fun startCharge(internalCurrency: InternalCurrency, chargePurchase: ChargePurchase)
    val purchaseState: Flowable<PaymentState>
    val webPurchaseAppsflyerDataFlow: Flowable<WebPurchaseResultAppsflyer>
}
