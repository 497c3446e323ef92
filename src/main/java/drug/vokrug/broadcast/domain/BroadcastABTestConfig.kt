/*
 * Pairs an A/B-test on/off flag with a group config that falls back to BroadcastGroupConfig's
 * defaults.
 */
package drug.vokrug.broadcast.domain

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.config.ABTestConfig

@StabilityInferred(parameters = 1)
data class BroadcastABTestConfig(
    val enabled: Boolean,
    val default: BroadcastGroupConfig = BroadcastGroupConfig()
) : ABTestConfig<BroadcastGroupConfig>()
