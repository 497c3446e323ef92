/*
 * Holds remote geo search settings parsed from JSON config: region gating, ad and distance display
 * flags, and the age bounds that search requests are clamped to.
 */
package drug.vokrug.activity.material.main.geosearch.domain

import drug.vokrug.config.IJsonConfig
import drug.vokrug.config.RegionConfig
import drug.vokrug.objects.business.CurrentUserInfo

data class GeoSearchConfig (
        val regions: RegionConfig           = RegionConfig(),
        val adsEnabled: Boolean             = true,
        val showDistance: Boolean           = true,
        val roundDistance: Boolean          = false,
        val bottomAge: Int                  = 18,
        val topAge: Int                     = 99
) : IJsonConfig {

    fun isEnabled(cui: CurrentUserInfo): Boolean = regions.isEnabled(cui.regionId)

    /**
     * Accepts every parsed value.
     */
    override fun validate() = true

}
