/*
 * Holds the media message size cap in megabytes, default 90; validation always passes.
 */
package drug.vokrug.messaging.chat.domain.config

import drug.vokrug.config.IJsonConfig

data class MediaMessageMaxSizeConfig(val maxSizeMb: Long = 90) : IJsonConfig {
    override fun validate(): Boolean = true
}
