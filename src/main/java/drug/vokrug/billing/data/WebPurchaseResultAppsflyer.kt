/*
 * Holds a web purchase's SKU, currency and USD revenue.
 */
package drug.vokrug.billing.data

import com.lannetia.billing.InternalCurrency

data class WebPurchaseResultAppsflyer(
    val productSku: String,
    val internalCurrency: InternalCurrency,
    val usdRevenue: Double
)
