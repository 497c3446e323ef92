/*
 * Contract for loading a page of wishes nearest to a point, filtered by a WishFilter.
 */
package drug.vokrug.wish.data.datasource

import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.WishFilter
import io.reactivex.Maybe

interface IWishNearestDataSource{

    fun requestWishNearestList(limit: Int, offset: Int, latitude: Double, longitude: Double, wishFilter: WishFilter): Maybe<ArrayList<Wish>>

}
