/*
 * Holds the server-sent list of bank card prices; validate() accepts any content.
 */
package drug.vokrug.utils.payments.cfg

import drug.vokrug.config.IJsonConfig

data class BankCardPricesServerConfig(
    val items: List<BankCardPriceServerConfig> = emptyList()
) : IJsonConfig {
    override fun validate(): Boolean = true
}
