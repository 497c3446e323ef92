/*
 * Contract for loading wish cluster results for a list of geohashes, filtered by a WishFilter.
 */
package drug.vokrug.wish.data.datasource

import drug.vokrug.wish.data.entity.WishClusterResult
import drug.vokrug.wish.data.entity.WishFilter
import io.reactivex.Maybe

interface IWishMapDataSource{

    fun requestWishClusterList(geoHashList: ArrayList<String>, wishFilter: WishFilter) : Maybe<ArrayList<WishClusterResult>>

}
