/*
 * Config holding one flag, where validate always returns true and so accepts any value.
 */
package drug.vokrug.video.domain

import drug.vokrug.config.IJsonConfig

data class RecommendedStreamConfig(
    val showAfterFirstOpen: Boolean): IJsonConfig {
    override fun validate(): Boolean = true
}
