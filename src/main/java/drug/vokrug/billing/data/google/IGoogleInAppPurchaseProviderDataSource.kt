/*
 * Extends the common provider data source with a stream of billing client connection states and a
 * call that launches a purchase flow returning owned products.
 */
package drug.vokrug.billing.data.google

import android.app.Activity
import com.lannetia.billing.OwnedProductInfo
import com.lannetia.billing.ProductType
import drug.vokrug.billing.data.InAppPurchaseProviderDataSource
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IGoogleInAppPurchaseProviderDataSource : InAppPurchaseProviderDataSource {
    fun getBillingClientConnectedFlow(): Flowable<Boolean>
    fun launchBillingFlow(activity: Activity, productType: ProductType, sku: String): Maybe<List<OwnedProductInfo>>
}
