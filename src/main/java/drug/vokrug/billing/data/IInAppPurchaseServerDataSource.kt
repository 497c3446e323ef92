/*
 * Sends an owned store product for a market to the server, optionally tagged with a service code
 * and unique, and returns the consume-list result.
 */
package drug.vokrug.billing.data

import com.lannetia.billing.ConsumeOwnedProductsListRequestResult
import com.lannetia.billing.OwnedProductInfo
import io.reactivex.Maybe

interface IInAppPurchaseServerDataSource {
    fun sendProductInfo(
        marketId: String,
        product: OwnedProductInfo,
        serviceCode: String? = null,
        unique: Long? = null
    ): Maybe<ConsumeOwnedProductsListRequestResult>
}
