/*
 * Broadcast feature settings whose defaults apply when omitted.
 */
package drug.vokrug.broadcast.domain

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.config.IJsonConfig

@StabilityInferred(parameters = 1)
data class BroadcastConfig(
    val replyEnabled: Boolean = false,
    val needRequestGeo: Boolean = false,
    val selectBroadcastDialogEnterCount: Long = 3L
    ): IJsonConfig {

    /**
     * Accepts any values, so no field is range-checked.
     */
    override fun validate(): Boolean = true

}
