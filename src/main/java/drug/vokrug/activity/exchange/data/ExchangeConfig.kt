/*
 * Holds exchange settings read as a JSON config; validate accepts every instance, so no field is
 * checked.
 */
package drug.vokrug.activity.exchange.data

import drug.vokrug.config.IJsonConfig

data class ExchangeConfig(
    val enable: Boolean,
    val coinsLimits: List<Long>,
    val diamondsLimits: List<Long>,
    val minWithdrawal: Long,
    val rewardEnabled: Boolean
) : IJsonConfig {
    override fun validate(): Boolean = true
}
