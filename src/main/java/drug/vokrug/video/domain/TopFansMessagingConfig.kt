/*
 * Top-fans messaging settings, enabled by default, whose validate accepts any values.
 */
package drug.vokrug.video.domain

import drug.vokrug.config.IJsonConfig

data class TopFansMessagingConfig(
    val enabled: Boolean = true,
    val autoTriggerCount: Int = 0
): IJsonConfig {
    override fun validate(): Boolean = true
}
