/*
 * Contract for loading a page of wishes in one geohash cell, filtered by a WishFilter.
 */
package drug.vokrug.wish.data.datasource

import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.WishFilter
import io.reactivex.Maybe

interface IClusterWishesDataSource{

    fun requestClusterWishes(limit: Int, offset: Int, geohash: String, wishFilter: WishFilter): Maybe<ArrayList<Wish>>

}
