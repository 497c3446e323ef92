/*
 * A config switch, on by default, where every value passes validation.
 */
package drug.vokrug.video.domain

import drug.vokrug.config.IJsonConfig

data class StreamGiftsNoUiConfig(
    val enabled: Boolean = true
) : IJsonConfig {
    override fun validate() = true
}
