/*
 * Declares what the wish map needs: streams of wish create and delete results, the user's own map
 * position as a single value, and cluster results for a list of geohashes.
 */
package drug.vokrug.wish.domain

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.wish.data.entity.MapPosition
import drug.vokrug.wish.data.entity.WishClusterResult
import drug.vokrug.wish.data.entity.WishCreateResult
import drug.vokrug.wish.data.entity.WishDeleteResult

import io.reactivex.Flowable
import io.reactivex.Single

import java.util.ArrayList

interface IWishMapUseCases : IDestroyable {
    fun subscribeOnWishCreate(): Flowable<WishCreateResult>
    fun subscribeOnWishDelete(): Flowable<WishDeleteResult>
    fun requestMyPosition(): Single<MapPosition>
    fun requestWishClusterList(geoHashList: ArrayList<String>): Flowable<WishClusterResult>
}
