/*
 * Defines the use cases behind a wish card: a stream of state numbers that nextState pushes and
 * subscribeToNextStep hands out, plus delete, join and unjoin requests that each answer with a
 * result stream.
 */
package drug.vokrug.wish.domain

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.wish.data.entity.WishDeleteResult
import drug.vokrug.wish.data.entity.WishJoinResult
import drug.vokrug.wish.data.entity.WishUnjoinResult

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

interface IWishCardUseCases: IDestroyable {
    var outNextStatePublishProcessor: PublishProcessor<Int>
    fun nextState(fromState: Int)
    fun subscribeToNextStep(): Flowable<Int>
    fun requestDeleteWish(wishId: Long): Flowable<WishDeleteResult>
    fun requestWishJoin(wishId: Long): Flowable<WishJoinResult>
    fun requestWishUnjoin(wishId: Long): Flowable<WishUnjoinResult>
}
