/*
 * Push settings are valid when legacy mode is off or the sender id isn't blank.
 */
package drug.vokrug.system.push

import drug.vokrug.config.IJsonConfig

data class PushServiceConfig(
    val gcmSenderId: String = "YOUR_GCM_SENDER_ID",
    val legacyEnabled: Boolean = true
) : IJsonConfig {
    override fun validate() = !legacyEnabled || gcmSenderId.isNotBlank()
}
