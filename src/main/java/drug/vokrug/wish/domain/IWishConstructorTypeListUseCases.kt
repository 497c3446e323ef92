/*
 * Declares the wish type step of the constructor: paged wish types, one user's wishes, picking a
 * type by id, and streams that report wish create and delete results.
 */
package drug.vokrug.wish.domain

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.WishCreateResult
import drug.vokrug.wish.data.entity.WishDeleteResult
import drug.vokrug.wish.data.entity.WishType

import io.reactivex.Flowable

import java.util.ArrayList

interface IWishConstructorTypeListUseCases: IDestroyable {
    fun requestWishTypes(limit:Int, offset:Int): Flowable<ArrayList<WishType>>
    fun requestMoreWishTypes():Flowable<ArrayList<WishType>>
    fun requestUserWishes(userId: Long): Flowable<ArrayList<Wish>>
    fun chooseWishType(wishTypeId: Long)
    fun subscribeOnWishCreate(): Flowable<WishCreateResult>
    fun subscribeOnWishDelete(): Flowable<WishDeleteResult>
}
