/*
 * Offers the same store operations as InAppPurchaseProviderDataSource, except that inventory is
 * requested by product type alone and comes back as a plain list of owned products.
 */
package drug.vokrug.billing.data

import com.lannetia.billing.OwnedProductInfo
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType
import drug.vokrug.utils.payments.cfg.MarketBillingItem
import io.reactivex.Single
import io.reactivex.Maybe

interface InAppPurchaseRepository {

    fun requestIsAvailable(): Single<Boolean>

    fun requestProductInfo(billingConfig: MarketBillingItem, type: ProductType): Single<List<ProductInfo>>

    fun obtainInventory(type: ProductType): Single<List<OwnedProductInfo>>

    fun consumeProduct(product: OwnedProductInfo, sku: String = ""): Maybe<Boolean>
}
