package drug.vokrug.billing.data

import com.lannetia.billing.OwnedProductInfo
import yl.m_2

interface IInAppPurchaseServerDataSource {
    /**
     * serviceCode and unique default to null, so a product can be sent without them.
     */
    fun sendProductInfo(
        marketId: String,
        product: OwnedProductInfo,
        serviceCode: String? = null,
        unique: Long? = null
    ): m_2<out Any?>
}
