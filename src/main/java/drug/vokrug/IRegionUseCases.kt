/*
 * Lookups take a region code string. getRegion alone may return null, while the name and parent
 * lookups return a String, and the detected region and the load state come as Flowables.
 */
package drug.vokrug

import drug.vokrug.regions.data.RegionInfo
import io.reactivex.Flowable

interface IRegionUseCases {

    fun getRegion(regionCode: String): RegionInfo?

    fun getRegionName(regionCode: String): String

    fun getRegionNameShort(regionCode: String): String

    fun getDetectedRegionFlow(): Flowable<RegionInfo>

    fun compareRegions(first: RegionInfo, second: RegionInfo): Int

    fun getParentCountryRegionCode(regionCode: String): String

    fun sortRegionsByName(regionInfoList: List<RegionInfo>)

    fun isRegionsLoaded(): Flowable<Boolean>
}
