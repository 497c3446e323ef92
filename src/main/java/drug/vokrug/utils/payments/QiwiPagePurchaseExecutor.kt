/*
 * Keeps a QiwiPageBillingConfig in a private field of the executor.
 */
package drug.vokrug.utils.payments

import drug.vokrug.billing.domain.QiwiPageBillingConfig

class QiwiPagePurchaseExecutor(private val config: QiwiPageBillingConfig) {

    fun execute(currencyCode: String) {
    }
}
