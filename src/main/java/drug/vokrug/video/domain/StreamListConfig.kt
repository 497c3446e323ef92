/*
 * Column counts for the stream grid, and both must be positive to validate.
 */
package drug.vokrug.video.domain

import drug.vokrug.config.IJsonConfig

data class StreamListConfig (
    val portraitColumns: Int,
    val landscapeColumns: Int

) : IJsonConfig {
    override fun validate() = portraitColumns > 0 && landscapeColumns > 0
}
