/*
 * Describes which tabs, menu entries, region rule, minimum SDK level and initially selected tab
 * the main screen uses. parseForUser reads a JSON list of these from remote config and keeps
 * entries whose region fits the user and whose api is at or below the device SDK level. Users
 * without stream access also drop entries that mention "Streams". The highest api wins, and the
 * defaults serve as the fallback.
 */
package drug.vokrug.activity.material.main

import android.os.Build
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import drug.vokrug.account.IAccountUseCases
import drug.vokrug.account.domain.Capability
import drug.vokrug.config.Config
import drug.vokrug.config.IJsonConfig
import drug.vokrug.config.RegionConfig
import drug.vokrug.crash.CrashCollector
import drug.vokrug.objects.business.CurrentUserInfo

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor; Gson uses it, so fields
 * missing from the JSON keep these values.
 */
data class MainFragmentsPlacementConfig(
        val tabs: List<String> = listOf("Chats", "Friends", "EventsList", "Wall", "Search"),
        val menu: List<String> = listOf("GuestList"),
        val regions: RegionConfig = RegionConfig().apply { enabled = true },
        val api: Int = 16,
        val selectedTab: String = "Chats"
) : IJsonConfig {

    // An entry with no tabs is invalid. parseForUser does not call this.
    override fun validate() = tabs.isNotEmpty()

    companion object {
        // Picks the config with the highest api that fits the user's region and the device's SDK level
        @JvmStatic
        fun parseForUser(cui: CurrentUserInfo, accountUseCases: IAccountUseCases): MainFragmentsPlacementConfig {
            // Stays empty on a JSON syntax error, so the default config is returned.
            var list = listOf<MainFragmentsPlacementConfig>()
            try {
                val listType = object : TypeToken<List<MainFragmentsPlacementConfig>>() {}.type
                list = Gson().fromJson(Config.MATERIAL_MAIN_SCREEN_ORDER_V541.getString(), listType)
            } catch (e: JsonSyntaxException) {
                Log.e("MAIN TAB CONFIG", "$e")
                CrashCollector.logException(e)
            }
            val needHideStreams = accountUseCases.hasCapability(Capability.CAN_NOT_WATCH_VIDEO_STREAM)
            // Example: on SDK 19, entries with api 21 and 16 are sorted 21 then 16. Entry 21 is
            // skipped and 16 is used if its region is enabled; if neither matches, the default is
            // returned.
            return (
                    if (needHideStreams) list
                            .sortedByDescending { it.api }
                            .find { !it.tabs.contains("Streams") && !it.menu.contains("Streams") && it.regions.isEnabled(cui.getRegionId(), cui.getCountry()) && it.api <= Build.VERSION.SDK_INT }
                    else list.sortedByDescending { it.api }.find { it.regions.isEnabled(cui.getRegionId(), cui.getCountry()) && it.api <= Build.VERSION.SDK_INT }
                    ) ?: MainFragmentsPlacementConfig()
        }
    }
}
