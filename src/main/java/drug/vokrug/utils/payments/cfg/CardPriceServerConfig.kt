/*
 * A single sku and cost entry in the CardPurchasesServerConfig price lists, and validate always
 * returns true.
 */
package drug.vokrug.utils.payments.cfg

import drug.vokrug.config.IJsonConfig

data class CardPriceServerConfig(
        val sku: String = "",
        val cost: Long = 0
): IJsonConfig {
    override fun validate() : Boolean {
        return true
    }
}
