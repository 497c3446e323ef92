/*
 * Decides where ads go in each zone's list and which ad fills each slot. getAdParams reads slot
 * spacing from AdsConfig, which init keeps updated from a config stream. getAds asks adsComponent
 * for a new ad at every slot. getAdsExperiment first reuses ads remembered under a cache key, asks
 * for new ones only after those run out, and remembers the new ones for the next call. cleanUp
 * empties that memory.
 */
package drug.vokrug.ads.domain

import drug.vokrug.IOScheduler
import drug.vokrug.ad.IAd
import drug.vokrug.ad.IAdsUseCases
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.kotlin.MutableCircularList
import drug.vokrug.subscribeWithLogError
import drug.vokrug.system.component.ads.AdsComponent
import drug.vokrug.system.component.ads.config.AdsConfig
import io.reactivex.disposables.CompositeDisposable

@UserScope
class AdsUseCases(
    private val adsComponent: AdsComponent,
    configUseCases: IConfigUseCases
) : IAdsUseCases {

    /**
     * Holds the config subscription made in init.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Per cache key, the ads already handed out by getAdsExperiment, in the order a later call
     * reuses them.
     */
    private var cache: HashMap<String, MutableCircularList<IAd>> = hashMapOf()

    @JvmField
    var adsConfig: AdsConfig = AdsConfig()

    init {
        // Each emission replaces adsConfig on the IO thread, and the default AdsConfig applies
        // until the first one arrives.
        compositeDisposable.add(IOScheduler.subscribeOnIO(configUseCases.getJsonFlow(Config.ADS_V530, AdsConfig::class.java))
            .subscribeWithLogError(this::adsConfig::set)
        )
    }

    /**
     * Maps a zone to a (first index, frequency) pair.
     */
    private fun getAdParams(adZone: String): Pair<Int, Int> {
        return when (adZone) {
            "wall" -> {
                (adsConfig.wallFirstIndex to adsConfig.wallFrequency)
            }
            "search" -> {
                (adsConfig.searchFirstIndex to adsConfig.searchFrequency)
            }
            "guests" -> {
                (adsConfig.guestsFirstIndex to adsConfig.guestsFrequency)
            }
            "events" -> {
                (adsConfig.eventsFirstIndex to adsConfig.eventsFrequency)
            }
            "geosearch" -> {
                (adsConfig.geoSearchFirstIndex to adsConfig.geoSearchFrequency)
            }
            else -> {
                // An unknown zone gets 0 to 0, which makes getAds and getAdsExperiment both return
                // an empty list.
                0 to 0
            }
        }
    }

    /**
     * Empties the list but keeps the key; an unknown key does nothing.
     */
    override fun cleanUp(cacheKey: String) {
        cache[cacheKey]?.clear()
    }

    override fun compressAds(currentAds: List<Pair<Int, IAd?>>): List<Pair<Int, IAd>> {
        // Positions and non-null ads are paired by their order and cut to the shorter list, so
        // [(2,null),(5,a)] gives [(2,a)].
        return currentAds.map { it.first } zip currentAds.mapNotNull { it.second }
    }

    /**
     * Slots run from the first index in steps of frequency while below size, and entries are null
     * when adsComponent has no ad. With first 3, frequency 5 and size 15, the slots are 3, 8 and
     * 13.
     */
    override fun getAds(adZone: String, offset: Int, size: Int): List<Pair<Int, IAd?>> {
        val (firstOffset, distance) = getAdParams(adZone)
        var index = firstOffset
        val frequency = distance
        val ads = mutableListOf<Pair<Int ,IAd?>>()
        // A zero or negative step would never move the index forward, so the method stops here.
        if (frequency <= 0) {
            return ads
        }
        if (offset != 0) {
            // A non-zero offset restarts slots past it, so offset 4 with frequency 5 and size 15
            // gives slots 9 and 14.
            index = offset + frequency
        }
        while (index < size) {
            ads.add(index to adsComponent.getAd(adZone))
            index += frequency
        }
        return ads
    }

    /**
     * Returns only filled slots: ads are listed first before start going downward, then at start,
     * then after start going upward. A slot with no cached ad, no new ad and an empty cache is
     * skipped, and its extra position step is skipped too.
     */
    override fun getAdsExperiment(
        adZone: String, cacheKey: String,
        start: Int?, size: Int
    ): List<Pair<Int, IAd>> {
        val (firstOffset, distance) = getAdParams(adZone)
        val frequency = distance
        val index = firstOffset
        val freshAdsCache = cache.getOrPut(cacheKey) {
            MutableCircularList(ArrayList())
        }
        val result = mutableListOf<Pair<Int ,IAd>>()
        val freshAds = mutableListOf<IAd>()

        val timeShiftForProvider = adZone in arrayOf("guests", "wall")
        // If any of these is not positive, the result is empty and the cache stays as it was.
        if (size > 0 && index > 0 && frequency > 0) {
            var cacheIndex = 0
            if (start != null) {
                // Fill the ads before the start position; each placed ad moves the position one more step back
                var i = start - frequency
                // With start 20, frequency 5 and first index 3, this places ads at 15, 9 and 3.
                while (i >= index) {
                    if (freshAdsCache.size > cacheIndex) {
                        result.add(i-- to freshAdsCache[cacheIndex++])
                    } else {
                        val ad = adsComponent.getAd(adZone)
                        if (ad != null) {
                            freshAds.add(ad)
                            result.add(i-- to ad)
                        } else if (freshAdsCache.size > 0) {
                            result.add(i-- to freshAdsCache[cacheIndex++])
                        }
                    }
                    i -= frequency
                }
                // Ad at the start position itself
                if (freshAdsCache.size > cacheIndex) {
                    // The start slot takes the next cached ad, or else a new one.
                    result.add(start to freshAdsCache[cacheIndex++])
                } else {
                    val ad = adsComponent.getAd(adZone)
                    if (ad != null) {
                        freshAds.add(ad)
                        result.add(start to ad)
                    } else if (freshAdsCache.size > 0) {
                        result.add(start to freshAdsCache[cacheIndex++])
                    }
                }
                // Fill the ads after the start position; each placed ad shifts the following positions by one
                i = start + frequency
                // With start 20, frequency 5 and size 40, this places ads at 25, 31 and 37.
                while (i < size) {
                    if (freshAdsCache.size > cacheIndex) {
                        result.add(i++ to freshAdsCache[cacheIndex++])
                    } else {
                        val ad = adsComponent.getAd(adZone)
                        if (ad != null) {
                            freshAds.add(ad)
                            result.add(i++ to ad)
                        } else if (freshAdsCache.size > 0) {
                            result.add(i++ to freshAdsCache[cacheIndex++])
                        }
                    }
                    i += frequency
                }
            } else {
                // With no start, first index 3, frequency 5 and size 20 give slots 3, 9 and 15.
                var i = index
                while (i < size) {
                    if (freshAdsCache.size > cacheIndex) {
                        result.add(i++ to freshAdsCache[cacheIndex++])
                    } else {
                        val ad = adsComponent.getAd(adZone)
                        if (ad != null) {
                            freshAds.add(ad)
                            result.add(i++ to ad)
                        } else if (freshAdsCache.size > 0) {
                            result.add(i++ to freshAdsCache[cacheIndex++])
                        }
                    }
                    i += frequency
                }
            }
        }
        // New ads are stored only now, so this call never reuses them, but the next call with the
        // same key returns them first.
        freshAdsCache.addAll(freshAds)
        return result
    }
}
