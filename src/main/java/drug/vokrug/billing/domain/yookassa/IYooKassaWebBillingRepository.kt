package drug.vokrug.billing.domain.yookassa

import com.lannetia.billing.InternalCurrency

import drug.vokrug.billing.domain.ChargePurchase
import drug.vokrug.billing.domain.PaymentState
import drug.vokrug.billing.domain.ServicePurchase
import drug.vokrug.billing.domain.ServicePurchaseMeta

import yl.h
import yl.m_2

/**
 * Service purchases are keyed by ServicePurchaseMeta and currency charges by InternalCurrency,
 * each with its own load, get and mark-used methods.
 */
interface IYooKassaWebBillingRepository {
    fun getPurchaseToken(purchaseServiceMeta: ServicePurchaseMeta): h<WebPurchase.WebPurchaseData>
    fun getChargeToken(internalCurrency: InternalCurrency): h<WebPurchase.WebPurchaseData>
    fun getServicePurchase(servicePurchaseMeta: ServicePurchaseMeta): h<ServicePurchase>
    fun getChargePurchase(internalCurrency: InternalCurrency): h<ChargePurchase>
    fun loadPurchaseToken(servicePurchaseMeta: ServicePurchaseMeta, skuCode: String): m_2
    fun loadChargeToken(internalCurrency: InternalCurrency, skuCode: String): m_2
    fun servicePurchaseTokenUsed(token: String, servicePurchaseMeta: ServicePurchaseMeta)
    /**
     * The argument order is the reverse of servicePurchaseTokenUsed: currency first, then token.
     */
    fun chargeTokenUsed(internalCurrency: InternalCurrency, token: String)
    fun setPurchaseState(state: PaymentState)
    fun startServicePurchase(purchase: ServicePurchase)
    fun startCharge(internalCurrency: InternalCurrency, chargePurchase: ChargePurchase)
    val purchaseState: h<PaymentState?>
    val webPurchaseAppsflyerDataFlow: h<AppsflyerData?>
}
