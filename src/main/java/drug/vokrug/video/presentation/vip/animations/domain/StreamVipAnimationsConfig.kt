/*
 * Holds timing settings for VIP stream animations, each with a default; validate accepts every
 * combination of values.
 */
package drug.vokrug.video.presentation.vip.animations.domain

import drug.vokrug.config.IJsonConfig

data class StreamVipAnimationsConfig(
    val vipJoinedAnimationDurationMs: Long = 6_000,
    val vipAnimationCoolDownMinutes: Long = 15,
    val vipJoinAnimationDelaySeconds: Long = 5,
    val vipJoinAnimationIntervalSeconds: Long = 3,
) : IJsonConfig {
    override fun validate(): Boolean = true
}
