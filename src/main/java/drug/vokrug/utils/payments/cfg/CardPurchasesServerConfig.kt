/*
 * Price list for one region entry of BankCardPriceServerConfig, with currency name, currency code
 * and sku costs, which default to empty.
 */
package drug.vokrug.utils.payments.cfg

import drug.vokrug.config.IJsonConfig

data class CardPurchasesServerConfig (
        val currency: String = "",
        val currencyCode: String = "",
        val pricesList: List<CardPriceServerConfig> = listOf()
): IJsonConfig {
    override fun validate() : Boolean {
        return true
    }
}
