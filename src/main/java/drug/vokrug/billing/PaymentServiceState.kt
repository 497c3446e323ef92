/*
 * Bundles a payment service with its product list and its sale state.
 */
package drug.vokrug.billing

import com.lannetia.billing.ProductInfo
import com.lannetia.billing.sales.SaleState

data class PaymentServiceState(
    val service: IPaymentService,
    val products: List<ProductInfo>,
    val saleState: SaleState,
)
