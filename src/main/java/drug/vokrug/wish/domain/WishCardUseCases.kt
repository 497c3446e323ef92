/*
 * Implements the wish card use cases: state numbers go through one PublishProcessor that nextState
 * feeds and subscribeToNextStep exposes, while delete, join and unjoin calls pass straight to the
 * repository.
 */
package drug.vokrug.wish.domain

import drug.vokrug.wish.data.IWishRepository
import drug.vokrug.wish.data.entity.WishDeleteResult
import drug.vokrug.wish.data.entity.WishJoinResult
import drug.vokrug.wish.data.entity.WishUnjoinResult

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class WishCardUseCases @Inject constructor (private val wishRepository: IWishRepository): IWishCardUseCases
{
    // A PublishProcessor keeps no past values, so a subscriber sees only states pushed after it
    // subscribes.
    override var outNextStatePublishProcessor: PublishProcessor<Int> = PublishProcessor.create()

    override fun nextState(fromState: Int) {
        outNextStatePublishProcessor.onNext(fromState)
    }

    override fun subscribeToNextStep(): Flowable<Int> {
        return outNextStatePublishProcessor
    }

    override fun requestDeleteWish(wishId: Long): Flowable<WishDeleteResult> {
        return wishRepository.requestDeleteWish(wishId)
    }

    override fun requestWishJoin(wishId: Long): Flowable<WishJoinResult> {
        return wishRepository.requestWishJoin(wishId)
    }

    override fun requestWishUnjoin(wishId: Long): Flowable<WishUnjoinResult> {
        return wishRepository.requestWishUnjoin(wishId)
    }

    override fun destroy()
    {
        // Completing the processor ends every subscription made through subscribeToNextStep; a
        // completed PublishProcessor ignores later onNext calls from nextState.
        outNextStatePublishProcessor.onComplete()
    }
}
