/*
 * Contract for one paged fetch of wishes near a coordinate under a filter; the returned Maybe may
 * complete without a list.
 */
package drug.vokrug.wish.data

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.WishFilter

import io.reactivex.Maybe

interface IWishNearestRepository : IDestroyable {

    fun requestWishNearestList(limit: Int, offset: Int, latitude: Double, longitude: Double, wishFilter: WishFilter): Maybe<ArrayList<Wish>>
}
