/*
 * Contract for fetching ads for a zone by offset and size, optionally cached under a key, and
 * compacting the results.
 */
package drug.vokrug.ad

interface IAdsUseCases {
    fun getAds(adZone: String, offset: Int, size: Int): List<Pair<Int, IAd?>>
    fun getAdsExperiment(
        adZone: String,
        cacheKey: String,
        start: Int?,
        size: Int
    ): List<Pair<Int, IAd>>
    /**
     * The result type drops the nullable ad, so every returned pair holds an ad.
     */
    fun compressAds(currentAds: List<Pair<Int, IAd?>>): List<Pair<Int, IAd>>
    fun cleanUp(cacheKey: String)
}
