/*
 * Maps string keys to VIP score info for coins, diamonds and subscriptions, and unlike the sibling
 * configs no field has a default.
 */
package drug.vokrug.utils.payments.cfg

import drug.vokrug.config.IJsonConfig

data class InappVipInfoConfig(
        val coins: Map<String, VipScoreToPriceInfo>,
        val diamonds: Map<String, VipScoreToPriceInfo>,
        val subscriptions: Map<String, VipScoreInfo>
) : IJsonConfig {
    override fun validate() : Boolean {
        return true
    }
}
