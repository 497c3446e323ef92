/*
 * Puts the Huawei provider data source and the server data source behind InAppPurchaseRepository,
 * and caches an availability flag and, per product type, product lists pushed in from outside.
 * Store queries pass straight to the provider, and purchase reports go to the server tagged with
 * the Huawei service code. Cached lists live in one BehaviorProcessor per ProductType, so
 * getProducts returns an empty list until storeProducts has run for that type.
 */
package drug.vokrug.billing.data.huawei

import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.ConsumeOwnedProductsListRequestResult
import com.lannetia.billing.OwnedProductInfo
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType
import drug.vokrug.billing.data.IInAppPurchaseServerDataSource
import drug.vokrug.billing.data.InAppPurchaseRepository
import drug.vokrug.utils.payments.cfg.MarketBillingItem
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor

class HuaweiInAppPurchaseRepository(
        private val iapDataSource: IHuaweiInAppPurchaseProviderDataSource,
        private val iapServerDataSource: IInAppPurchaseServerDataSource
) : InAppPurchaseRepository {

    /**
     * Starts true and changes only through storeAvailable, because requestIsAvailable does not
     * update it.
     */
    private var available = true
    private val productsProcessor = mutableMapOf<ProductType, BehaviorProcessor<List<ProductInfo>>>()

    /**
     * Creating a processor for every ProductType up front means the getters and storeProducts find
     * one for any type.
     */
    init {
        ProductType.values().forEach {
            productsProcessor[it] = BehaviorProcessor.create()
        }
    }

    fun isAvailable(): Boolean = available

    override fun consumeProduct(product: OwnedProductInfo, sku: String): Maybe<Boolean> {
        return iapDataSource.consumeProduct(product)
    }

    fun getProducts(type: ProductType): List<ProductInfo> = productsProcessor[type]?.value ?: listOf()

    /**
     * The BehaviorProcessor replays its latest list to each new subscriber, so a late subscriber
     * still sees the last storeProducts call.
     */
    fun getProductsFlow(type: ProductType): Flowable<List<ProductInfo>> = productsProcessor[type] ?: Flowable.just(emptyList())

    override fun obtainInventory(type: ProductType): Single<List<OwnedProductInfo>> {
        // Only the first page is requested, using a null token, and no continuation is followed.
        return iapDataSource.obtainInventory(type, null).map { it.productList }
    }

    override fun requestIsAvailable(): Single<Boolean> {
        return iapDataSource.requestIsAvailable()
    }

    override fun requestProductInfo(billingConfig: MarketBillingItem, type: ProductType): Single<List<ProductInfo>> {
        return iapDataSource.requestProductInfo(billingConfig, type)
    }

    fun sendProductInfo(product: OwnedProductInfo, serviceCode: String? = null, unique: Long? = null): Maybe<ConsumeOwnedProductsListRequestResult> {
        return iapServerDataSource.sendProductInfo(InAppPurchaseService.HUAWEI.code, product, serviceCode, unique)
    }

    fun storeAvailable(available: Boolean) {
        this.available = available
    }

    fun storeProducts(type: ProductType, products: List<ProductInfo>) {
        productsProcessor[type]?.onNext(products)
    }
}
