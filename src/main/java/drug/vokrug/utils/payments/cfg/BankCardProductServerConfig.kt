/*
 * Describes one bank card product: sku, amount, dvCurrency, popular and interesting flags, and
 * vipScore, which default to empty, zero or false.
 */
package drug.vokrug.utils.payments.cfg

import drug.vokrug.config.IJsonConfig

data class BankCardProductServerConfig(
        val sku: String = "",
        val amount: Long = 0,
        val dvCurrency: Long = 0,
        val isPopular: Boolean = false,
        val isInteresting: Boolean = false,
        val vipScore: Long = 0
) : IJsonConfig {
    override fun validate() : Boolean {
        return true
    }
}
