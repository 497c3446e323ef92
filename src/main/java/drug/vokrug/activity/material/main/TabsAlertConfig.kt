/*
 * Alert for a tab, shown only while currentVersion is below version and the regions allow the
 * user's region and country.
 */
package drug.vokrug.activity.material.main

import drug.vokrug.config.IJsonConfig
import drug.vokrug.config.RegionConfig
import drug.vokrug.objects.business.CurrentUserInfo

data class TabsAlertConfig(
        val tab: String = "",
        val text: String = "",
        val regions: RegionConfig = RegionConfig(),
        val version: Int = 0
) : IJsonConfig {
    /**
     * With the default version 0, any currentVersion of 0 or above gives false.
     */
    fun isEnabled(cui: CurrentUserInfo, currentVersion: Int): Boolean = currentVersion < version && regions.isEnabled(cui.regionId, cui.country)

    override fun validate(): Boolean {
        return true
    }
}
