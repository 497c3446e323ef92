/*
 * Holds the fake audio call settings parsed from the FAKE_AUDIO_CALL_ENABLED config JSON, with a
 * default instance when parsing yields null. The description lookup falls back to a localized
 * string for regions missing from the map.
 */
package drug.vokrug.activity.profile

import drug.vokrug.L10n
import drug.vokrug.config.Config
import drug.vokrug.config.IJsonConfig
import drug.vokrug.config.RegionConfig

class FakeAudioCallConfig : IJsonConfig {

    var regions: RegionConfig = RegionConfig()

    private var descriptions: Map<String, String> = emptyMap()

    fun getLocalizedDescription(region: String): String {
        return descriptions[region] ?: L10n.localize("call_buy_minutes_description")
    }

    override fun validate(): Boolean {
        return true
    }

    companion object Factory {
        @JvmStatic
        fun get(): FakeAudioCallConfig {
            return Config.FAKE_AUDIO_CALL_ENABLED.objectFromJson(FakeAudioCallConfig::class.java) ?: FakeAudioCallConfig()
        }
    }
}
