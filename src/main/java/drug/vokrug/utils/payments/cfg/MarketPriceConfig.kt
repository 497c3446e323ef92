/*
 * Holds the sku, dvCurrency and amount of one market product, and all three are required.
 */
package drug.vokrug.utils.payments.cfg

class MarketPriceConfig(
        val sku: String,
        val dvCurrency: Long,
        val amount: Long
)
