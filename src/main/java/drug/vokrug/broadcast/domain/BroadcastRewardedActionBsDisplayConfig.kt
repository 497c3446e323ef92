/*
 * JSON config flags for the broadcast rewarded action; by default no coin balance check and the
 * action available, and validate accepts any values.
 */
package drug.vokrug.broadcast.domain

import drug.vokrug.config.IJsonConfig

data class BroadcastRewardedActionBsDisplayConfig(
    val checkCoinsBalance: Boolean = false,
    val rewardedActionAvailable: Boolean = true
): IJsonConfig {

    override fun validate(): Boolean {
        return true
    }
}
