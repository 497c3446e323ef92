/*
 * JSON config for profile height bounds, with defaults 91, 170 and 240; validate always returns
 * true.
 */
package drug.vokrug.profile.domain

import drug.vokrug.config.IJsonConfig

data class ProfileHeightConfig(
    val minHeight: Int = 91,
    val defaultHeight: Int = 170,
    val maxHeight: Int = 240) : IJsonConfig {

    override fun validate(): Boolean {
        return true
    }
}
