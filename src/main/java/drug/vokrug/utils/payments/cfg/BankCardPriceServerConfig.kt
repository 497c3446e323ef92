/*
 * Bank card pricing config with price lists per region keyed by string, plus shown and hidden
 * product lists.
 */
package drug.vokrug.utils.payments.cfg

import drug.vokrug.config.IJsonConfig

data class BankCardPriceServerConfig(
        val name: String = "yakassa",
        val purchasesToRegion: Map<String, CardPurchasesServerConfig> = emptyMap(),
        val purchaseList: List<BankCardProductServerConfig> = listOf(),
        val hiddenPurchaseList: List<BankCardProductServerConfig> = listOf()
) : IJsonConfig {
    /**
     * Always reports valid because no field is checked.
     */
    override fun validate() : Boolean {
        return true
    }
}
