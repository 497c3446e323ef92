/*
 * Declares paged loading of the nearest wishes, where each request is a Maybe and so may complete
 * without emitting a list.
 */
package drug.vokrug.wish.domain

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.wish.data.entity.Wish

import io.reactivex.Maybe

import java.util.ArrayList

interface IWishNearestListUseCases: IDestroyable {
    fun requestWishNearestList(limit:Int, offset:Int): Maybe<ArrayList<Wish>>
    fun requestMoreWishNearestList():Maybe<ArrayList<Wish>>
}
