/*
 * Config group for profile interest tags: a global on switch, a tag limit that defaults to 50, and
 * a region config checked by region id.
 */
package drug.vokrug.profile.domain

import drug.vokrug.config.GroupConfig
import drug.vokrug.config.IJsonConfig
import drug.vokrug.config.RegionConfig

data class ProfileInterestTagsGroupConfig(val enabled: Boolean = false,
                                          val tagsLimit: Int = DEFAULT_TAGS_LIMIT): GroupConfig(), IJsonConfig {

    var regions: RegionConfig = RegionConfig()

    override fun validate(): Boolean {
        return true
    }

    /**
     * True only when the global flag is set and the region config also accepts the id, so the
     * default instance reports off everywhere.
     */
    fun enabledForRegion(regionId: String): Boolean {
        return enabled && regions.isEnabled(regionId)
    }

    companion object {
        const val DEFAULT_TAGS_LIMIT = 50
    }
}
