/*
 * Caches Google in-app product lists per product type and forwards purchase, inventory,
 * consumption and availability calls to a device-side data source. Owned-product details go to a
 * server data source, tagged with a market id. Each ProductType gets its own BehaviorProcessor. A
 * list pushed by storeProducts is replayed to getProductsFlow subscribers and returned by
 * getProducts. Availability is a plain flag changed only by storeAvailable; requestIsAvailable
 * queries the data source and does not update it.
 */
package drug.vokrug.billing.data.google

import android.app.Activity

import com.lannetia.billing.ConsumeOwnedProductsListRequestResult
import com.lannetia.billing.OwnedProductInfo
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType

import drug.vokrug.BuildConfig
import drug.vokrug.billing.data.IInAppPurchaseServerDataSource
import drug.vokrug.billing.data.InAppPurchaseRepository
import drug.vokrug.utils.payments.cfg.MarketBillingItem

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor

class GoogleInAppPurchaseRepository(
    private val iapDataSource: IGoogleInAppPurchaseProviderDataSource,
    private val iapServerDataSource: IInAppPurchaseServerDataSource
) : InAppPurchaseRepository {

    private var available = true
    /**
     * Built once for every ProductType value. Each type's processor holds no list until
     * storeProducts is called for it.
     */
    private val productsProcessor = ProductType.values().associate {
        it to BehaviorProcessor.create<List<ProductInfo>>()
    }

    /**
     * Market id sent with every product report; it depends on the FRIM build flag.
     */
    private val marketId: String = if (BuildConfig.FRIM) "frimdroid" else "android"

    fun isAvailable() = available

    fun getBillingClientConnectedFlow() =
        iapDataSource.getBillingClientConnectedFlow()

    fun storeProducts(type: ProductType, products: List<ProductInfo>) {
        productsProcessor[type]?.onNext(products)
    }

    fun getProductsFlow(type: ProductType) =
        productsProcessor[type] ?: Flowable.just(listOf())

    fun getProducts(type: ProductType): List<ProductInfo> {
        // Returns the last list stored for the type, or an empty list if none has been stored yet.
        return productsProcessor[type]?.value ?: listOf()
    }

    fun storeAvailable(available: Boolean) {
        this.available = available
    }

    override fun consumeProduct(product: OwnedProductInfo, sku: String): Maybe<Boolean> {
        return iapDataSource.consumeProduct(product, sku)
    }

    fun launchBillingFlow(
        activity: Activity,
        productType: ProductType,
        sku: String
    ): Maybe<List<OwnedProductInfo>> {
        return iapDataSource.launchBillingFlow(activity, productType, sku)
    }

    override fun obtainInventory(type: ProductType): Single<List<OwnedProductInfo>> {
        // Passes null as the second argument and keeps only the owned product list from the
        // result.
        return iapDataSource.obtainInventory(type, null).map { it.productList }
    }

    override fun requestIsAvailable(): Single<Boolean> {
        return iapDataSource.requestIsAvailable()
    }

    override fun requestProductInfo(
        billingConfig: MarketBillingItem,
        type: ProductType
    ): Single<List<ProductInfo>> {
        return iapDataSource.requestProductInfo(billingConfig, type)
    }

    fun sendProductInfo(
        product: OwnedProductInfo,
        serviceCode: String? = null,
        unique: Long? = null
    ): Maybe<ConsumeOwnedProductsListRequestResult> {
        // Null serviceCode and unique are passed through unchanged, as they are for wallet
        // purchases.
        return iapServerDataSource.sendProductInfo(marketId, product, serviceCode, unique)
    }
}
