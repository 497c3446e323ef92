/*
 * Contract that turns a list of geohash strings and a WishFilter into a stream of
 * WishClusterResult items, with destroy from IDestroyable.
 */
package drug.vokrug.wish.data

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.wish.data.entity.WishClusterResult
import drug.vokrug.wish.data.entity.WishFilter

import io.reactivex.Flowable

/**
 * Репозиторий работает с диапазоном (например GeoHash)
 */
interface IWishMapRepository : IDestroyable {

    fun requestWishClusterList(geoHashList: ArrayList<String>, wishFilter: WishFilter): Flowable<WishClusterResult>
}
