package drug.vokrug.billing.data

import com.lannetia.billing.OwnedProductInfo
import com.lannetia.billing.ProductType
import drug.vokrug.utils.payments.cfg.MarketBillingItem
import yl.f0_2
import yl.m_2

/**
 * Mirrors InAppPurchaseProviderDataSource, except that obtainInventory takes no page token.
 */
interface InAppPurchaseRepository {

    fun requestIsAvailable(): f0_2<out Any?>

    fun requestProductInfo(billingConfig: MarketBillingItem, type: ProductType): f0_2<out Any?>

    fun obtainInventory(type: ProductType): f0_2<out Any?>

    fun consumeProduct(product: OwnedProductInfo, sku: String = ""): m_2<out Any?>
}
