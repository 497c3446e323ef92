/*
 * Holds two message deletion flags, both on by default; any parsed values pass validation.
 */
package drug.vokrug.messaging.chat.domain.config

import drug.vokrug.config.IJsonConfig

data class MessageEditConfig(
    val deleteMessageEnabled: Boolean = true,
    val deleteForAllChecked: Boolean = true
) : IJsonConfig {

    override fun validate(): Boolean = true
}
