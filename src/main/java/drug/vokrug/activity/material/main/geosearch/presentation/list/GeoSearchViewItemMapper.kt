/*
 * Turns each geosearch result page into the items the list shows: user rows with formatted
 * distances, ads placed at their positions, and a trailing loader row when more results exist.
 * getList maps every emission of the search stream on the UI thread. Ads fetched on earlier
 * emissions stay in currentAds, so each new page adds to the same ad list and refreshes compress
 * it. If geoSearchUseCases or userUseCases is null, the stream is empty.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.activity.material.main.geosearch.domain.GeoSearchConfig
import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchUseCases
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchAd
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchUserViewItem
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItem
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.ad.IAd
import drug.vokrug.ad.IAdsUseCases
import drug.vokrug.user.IUserUseCases

import java.text.DecimalFormat

import io.reactivex.Flowable

@StabilityInferred(parameters = 0)
class GeoSearchViewItemMapper(
    private val geoSearchUseCases: IGeoSearchUseCases?,
    private val adsUseCases: IAdsUseCases?,
    private val userUseCases: IUserUseCases?,
    private val config: GeoSearchConfig
) {
    /**
     * Ads gathered over all emissions as (insertion index, ad) pairs. Only the map in getList
     * reads or writes it, and that map runs on the UI scheduler.
     */
    private var currentAds: MutableList<Pair<Int, IAd?>> = mutableListOf()
    /**
    * Pair of list and isRefresh
    */
    fun getList(): Flowable<Pair<List<GeoSearchViewItemBase>, Boolean>> {
        if (geoSearchUseCases != null && userUseCases != null) {
            return geoSearchUseCases.getSearchList()
                .observeOn(UIScheduler.uiThread())
                .map { (list, refresh) ->
                    if (adsUseCases != null) {
                        // New ads are requested starting after the index of the last stored ad, or
                        // from 0 when none are stored yet.
                        val offset = currentAds.lastOrNull()?.first ?: 0
                        val ads = adsUseCases.getAds("geosearch", offset, list.list.size)
                        if (ads != null) {
                            currentAds.addAll(ads)
                        }
                    }
                    // On refresh, the ads just added are passed to compressAds together with the
                    // older ones. When adsUseCases is null, or compressAds returns null, the
                    // stored ads reset to empty.
                    if (refresh) {
                        currentAds = adsUseCases?.compressAds(currentAds)?.toMutableList() ?: mutableListOf()
                    }
                    val res = list.list.map {
                        GeoSearchUserViewItem(
                            type = GeoSearchViewItemBase.Type.USER,
                            user = userUseCases.getSharedUser(it.userId),
                            distance = toDistance(it.distance)
                        )
                    }.toMutableList<GeoSearchViewItemBase>()
                    // Ads are inserted in stored order, so each insert shifts the rows after it.
                    // For example, users [u0,u1,u2] with (1,ad) give [u0,ad,u1,u2]. An ad whose
                    // index is not below the current size is skipped, and so is a null ad.
                    currentAds.forEach { (index, ad) ->
                        if (index < res.size && ad != null) {
                            res.add(index, GeoSearchAd(ad))
                        }
                    }
                    // The loader row always goes last, after the ads, so it stays at the end of
                    // the list.
                    if (list.hasMore) {
                        res.add(GeoSearchViewItem(GeoSearchViewItemBase.Type.LOADER))
                    }
                    res.toList() to refresh
                }
        } else {
            // Nothing is emitted, and the stream completes at once.
            return Flowable.empty()
        }
    }

    /**
     * Returns an empty string when distance display is off. Under 1000 m it gives a coarse label
     * when rounding is on, another label under 100 m, and otherwise the exact metres, e.g. "350
     * m".
     */
    private fun toDistance(meters: Long): String {
        if (!config.showDistance) return ""
        return if (meters < 1000) {
            when {
                config.roundDistance -> L10n.localize("geo_search_less_km")
                meters < 100 -> L10n.localize("geo_search_less_hundred_m")
                else -> "$meters ${L10n.localize("geo_search_m")}"
            }
        } else {
            // Kilometres keep at most one decimal digit and drop a zero fraction: 1500 gives "1.5
            // km" and 2000 gives "2 km".
            val dec = DecimalFormat("0.#")
            "${dec.format(meters / 1000.0)} ${L10n.localize("geo_search_km")}"
        }
    }
}
