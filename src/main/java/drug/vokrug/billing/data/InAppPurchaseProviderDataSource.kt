/*
 * Store-side billing operations: an availability check, product info for a billing config, owned
 * products by type, and consuming a product.
 */
package drug.vokrug.billing.data

import com.lannetia.billing.OwnedProductInfo
import com.lannetia.billing.OwnedProductInfoRequestResult
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType
import drug.vokrug.utils.payments.cfg.MarketBillingItem
import io.reactivex.Single
import io.reactivex.Maybe

interface InAppPurchaseProviderDataSource {

    /**
     * Unlike InAppPurchaseRepository.obtainInventory, this takes a page token and returns a
     * wrapped result instead of a plain list.
     */
    fun obtainInventory(type: ProductType, pageToken: Any?): Single<OwnedProductInfoRequestResult<Any?>>

    fun consumeProduct(product: OwnedProductInfo, sku: String = ""): Maybe<Boolean>

    fun requestIsAvailable(): Single<Boolean>

    fun requestProductInfo(billingConfig: MarketBillingItem, type: ProductType): Single<List<ProductInfo>>
}
