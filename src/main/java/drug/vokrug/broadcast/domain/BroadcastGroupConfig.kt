/*
 * Wraps a BroadcastConfig as a GroupConfig; omitting it yields BroadcastConfig's all-default
 * values.
 */
package drug.vokrug.broadcast.domain

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.config.GroupConfig

@StabilityInferred(parameters = 1)
data class BroadcastGroupConfig(
    val broadcastConfig: BroadcastConfig = BroadcastConfig()
) : GroupConfig()
