/*
 * Answers every provider query with a fixed result and never contacts a store. Consumption yields
 * false, inventory is an empty result whose continuation token holds null, availability is false
 * and product info is an empty list.
 */
package drug.vokrug.billing.data.huawei

import com.lannetia.billing.ContinuationToken
import com.lannetia.billing.OwnedProductInfo
import com.lannetia.billing.OwnedProductInfoRequestResult
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType
import drug.vokrug.utils.payments.cfg.MarketBillingItem
import io.reactivex.Maybe
import io.reactivex.Single

class HuaweiInAppPurchaseProviderDataSource : IHuaweiInAppPurchaseProviderDataSource {

    override fun consumeProduct(product: OwnedProductInfo, sku: String): Maybe<Boolean> {
        return Maybe.just(false)
    }

    /**
     * pageToken is ignored, so each page request yields the same empty result.
     */
    override fun obtainInventory(type: ProductType, pageToken: Any?): Single<OwnedProductInfoRequestResult<Any?>> {
        return Single.just(OwnedProductInfoRequestResult(ContinuationToken(null)))
    }

    override fun requestIsAvailable(): Single<Boolean> {
        return Single.just(false)
    }

    override fun requestProductInfo(billingConfig: MarketBillingItem, type: ProductType): Single<List<ProductInfo>> {
        return Single.just(listOf())
    }
}
