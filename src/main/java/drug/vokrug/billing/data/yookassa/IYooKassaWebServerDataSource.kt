package drug.vokrug.billing.data.yookassa

import com.lannetia.billing.InternalCurrency
import drug.vokrug.billing.domain.ServicePurchaseMeta
import yl.Flowable
import yl.m_2

/**
 * Web purchase tokens, paid either with internal currency or for a service, keyed by SKU code.
 */
interface IYooKassaWebServerDataSource {

    fun getToken(internalCurrency: InternalCurrency, skuCode: String): m_2<String>

    fun getPurchaseToken(serviceMeta: ServicePurchaseMeta, skuCode: String): m_2<String>

    fun getWebPurchaseAppsflyerDataFlow(): Flowable<WebPurchaseAppsflyerData>
}
