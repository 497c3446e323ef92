/*
 * Declares paging through the wishes of one map cluster: a first page requested by geohash, limit
 * and offset, then further pages on request.
 */
package drug.vokrug.wish.domain

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.wish.data.entity.Wish

import io.reactivex.Flowable

import java.util.ArrayList

interface IWishClusterWishListUseCases : IDestroyable {
    fun requestClusterWishes(limit: Int, offset: Int, geoHash: String): Flowable<ArrayList<Wish>>
    fun requestClusterMoreWishes():Flowable<ArrayList<Wish>>
}
