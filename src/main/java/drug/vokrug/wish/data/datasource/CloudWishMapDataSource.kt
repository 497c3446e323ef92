/*
 * Fetches wish clusters for a set of geohash cells under a filter. The request carries two
 * parameters: the geohashes as an array, and the filter fields wrapped in a CollectionWrapper.
 * Each collection in the first reply element is parsed by WishCommandParser into a
 * WishClusterResult. On any error the exception is logged and an empty list is returned.
 */
package drug.vokrug.wish.data.datasource

import drug.vokrug.crash.CrashCollector
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.wish.data.entity.WishClusterResult
import drug.vokrug.wish.data.entity.WishFilter

import io.reactivex.Maybe

import javax.inject.Inject

import com.ralvilin.util.CollectionWrapper
import com.ralvilin.util.ICollection

class CloudWishMapDataSource @Inject constructor(private val serverDataSource: IServerDataSource) : IWishMapDataSource {

    override fun requestWishClusterList(geoHashList: ArrayList<String>, wishFilter: WishFilter): Maybe<ArrayList<WishClusterResult>> {
        return serverDataSource.request(COMMAND_WISH_CLUSTER_LIST, *getParams(geoHashList, wishFilter))
            .map<ArrayList<WishClusterResult>> {
                val result = ArrayList<WishClusterResult>()
                // Every item must be a CollectionWrapper. A failed cast drops into the error
                // branch below, so the caller gets an empty list rather than a partial one.
                for (data in it[0] as Array<ICollection>) {
                    result.add(WishCommandParser.parseWishClutserResult(data as CollectionWrapper))
                }
                result
            }.onErrorReturn {
                CrashCollector.logException(it)
                ArrayList()
            }
    }

    companion object {

        private const val COMMAND_WISH_CLUSTER_LIST = 262
    }
}

private fun getParams(geoHashList: ArrayList<String>, wishFilter: WishFilter): Array<Any> {
    val params = Params()
    params.addParam(geoHashList.toTypedArray())

    // The order is startDay, endDay, timeCode, sexFilter, ageStart, ageEnd, the same order the
    // nearest-wish request sends.
    val filter = arrayOf(wishFilter.startDay, wishFilter.endDay, wishFilter.timeCode, wishFilter.sexFilter, wishFilter.ageStart, wishFilter.ageEnd)
    val filterWrapper = CollectionWrapper()
    filterWrapper.add(filter)
    params.addParam(filterWrapper)

    return params.params.toTypedArray()
}
