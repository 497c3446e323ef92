/*
 * Declares the YooKassa web-payment contract. It fetches a payment token by SKU code, either for
 * an internal-currency purchase or for a service purchase, and each request yields at most one
 * response. It also exposes a continuous stream of web purchase results for Appsflyer.
 */
package drug.vokrug.billing.data.yookassa

import com.lannetia.billing.InternalCurrency
import drug.vokrug.billing.data.WebPurchaseResultAppsflyer
import drug.vokrug.billing.data.YooKassaGettingTokenResponse
import drug.vokrug.billing.domain.ServicePurchaseMeta
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IYooKassaWebServerDataSource {

    fun getToken(internalCurrency: InternalCurrency, skuCode: String): Maybe<YooKassaGettingTokenResponse>

    fun getPurchaseToken(serviceMeta: ServicePurchaseMeta, skuCode: String): Maybe<YooKassaGettingTokenResponse>

    val webPurchaseAppsflyerDataFlow: Flowable<WebPurchaseResultAppsflyer>
}
