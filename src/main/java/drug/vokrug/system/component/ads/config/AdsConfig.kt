/*
 * Holds the ad settings loaded as JSON config: how often ads appear and at which first index on
 * each screen, view and session limits, the request strategy, age constraint, Yandex settings,
 * per-zone holder weights and the block rules that veto requests.
 */
package drug.vokrug.system.component.ads.config

import com.lannetia.ads.domain.YandexAdConfig
import drug.vokrug.config.IJsonConfig
import drug.vokrug.system.component.ads.AgeRequestConstraint
import drug.vokrug.system.component.ads.pubnative.cfg.HolderWeight
import drug.vokrug.system.component.ads.pubnative.cfg.RequestConfig

/**
 * zonesHolderWeights is the only nullable field, even though its default is an empty map, so
 * readers must handle null.
 */
data class AdsConfig(
    val hideLoginLimit: Int = 5,
    val profileFrequency: Int = 15,
    val wallFirstIndex: Int = 3,
    val wallFrequency: Int = 60,
    val eventsFirstIndex: Int = 3,
    val eventsFrequency: Int = 12,
    val searchFrequency: Int = 15,
    val searchFirstIndex: Int = 2,
    val geoSearchFrequency: Int = 15,
    val geoSearchFirstIndex: Int = 2,
    val guestsFrequency: Int = 3,
    val guestsFirstIndex: Int = 2,
    val profileSessionLimit: Int = 5,
    val profileViewCountBeforePreloadInterstitial: Int = 0,
    val emptyDescriptionReplacement: String = "",
    val requestStrategy: RequestConfig = RequestConfig(),
    val filter: List<String> = emptyList(),
    val ageRequestConstraint: AgeRequestConstraint = AgeRequestConstraint(),
    val yandex: YandexAdConfig = YandexAdConfig(),
    val zonesHolderWeights: Map<String, List<HolderWeight>>? = emptyMap(),
    val block: AdsBlockConfig = AdsBlockConfig()
) : IJsonConfig {
    /**
     * Accepts any values, so zero or negative frequencies and indexes are passed on unchanged.
     */
    override fun validate() = true
}
