/*
 * Exposes the repository's outgoing wish type processor as a Flowable of type ids; it holds no
 * state, so destroy does nothing.
 */
package drug.vokrug.wish.domain

import drug.vokrug.wish.data.IWishRepository

import io.reactivex.Flowable

import javax.inject.Inject

class WishConstructorUseCases @Inject constructor(private val wishRepository: IWishRepository): IWishConstructorUseCases
{
    override fun subscribeToOutWishType(): Flowable<Long>
    {
        return wishRepository.getOutWishTypePublishProcessor()
    }

    override fun destroy()
    {

    }
}
