/*
 * JSON config for top streamers; validation accepts every value.
 */
package drug.vokrug.video.data.topstreamers

import drug.vokrug.config.IJsonConfig

data class TopStreamersConfig(
    val chunkSize: Long = 20
) : IJsonConfig {
    override fun validate(): Boolean {
        return true
    }
}
