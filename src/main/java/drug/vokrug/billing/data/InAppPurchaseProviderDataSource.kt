package drug.vokrug.billing.data

import com.lannetia.billing.OwnedProductInfo
import com.lannetia.billing.ProductType
import drug.vokrug.utils.payments.cfg.MarketBillingItem
import yl.f0_2
import yl.m_2

interface InAppPurchaseProviderDataSource {

    /**
     * Takes a pageToken that InAppPurchaseRepository.obtainInventory does not expose.
     */
    fun obtainInventory(type: ProductType, pageToken: Any?): f0_2<out Any?>

    fun consumeProduct(product: OwnedProductInfo, sku: String = ""): m_2<out Any?>

    fun requestIsAvailable(): f0_2<out Any?>

    fun requestProductInfo(billingConfig: MarketBillingItem, type: ProductType): f0_2<out Any?>
}
