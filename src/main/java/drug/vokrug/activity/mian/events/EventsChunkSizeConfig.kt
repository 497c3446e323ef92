/*
 * Holds the events chunk size, defaulting to 50; validation always passes.
 */
package drug.vokrug.activity.mian.events

import drug.vokrug.config.IJsonConfig

data class EventsChunkSizeConfig(
        val chunkSize: Long = 50L,
) : IJsonConfig {
    override fun validate() = true
}
