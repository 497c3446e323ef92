/*
 * Serves the wish type step of the constructor by delegating to the repository. Only the limit and
 * offset of the last requestWishTypes call are stored, so requestMoreWishTypes can reuse that
 * limit with the offset set to -1. A chosen type is written to the repository rather than kept
 * here, and create and delete results come from the repository's own processors.
 */
package drug.vokrug.wish.domain

import drug.vokrug.wish.data.IWishRepository
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.WishCreateResult
import drug.vokrug.wish.data.entity.WishDeleteResult
import drug.vokrug.wish.data.entity.WishType

import io.reactivex.Flowable

import java.util.ArrayList

import javax.inject.Inject

class WishConstructorTypeListUseCases @Inject constructor(private val wishRepository: IWishRepository): IWishConstructorTypeListUseCases
{
    private var wishTypeRequestParams = WishTypeRequestParams()

    inner class WishTypeRequestParams
    {
        var limit: Int = 0
        var offset: Int = 0
    }

    companion object
    {
        private var OFFSET_UNSET = -1
    }

    override fun requestWishTypes(limit: Int, offset: Int): Flowable<ArrayList<WishType>> {
        wishTypeRequestParams.limit = limit
        wishTypeRequestParams.offset = offset
        // The offset is stored, but requestMoreWishTypes reuses only the limit.
        return wishRepository.requestWishTypes(wishTypeRequestParams.limit, wishTypeRequestParams.offset)
    }

    override fun requestMoreWishTypes():Flowable<ArrayList<WishType>>
    {
        // Before any requestWishTypes call the stored limit is still 0.
        return wishRepository.requestWishTypes(this.wishTypeRequestParams.limit,OFFSET_UNSET)
    }

    override fun requestUserWishes(userId: Long):Flowable<ArrayList<Wish>>
    {
        return wishRepository.requestUserWishes(userId)
    }

    override fun chooseWishType(wishTypeId: Long)
    {
        // Stores nothing locally; later reads of the type must go through the repository.
        wishRepository.setOutWishType(wishTypeId)
    }

    override fun subscribeOnWishCreate():Flowable<WishCreateResult>
    {
        // Returns the repository's processor itself, so results appear here only when the
        // repository publishes them.
        return wishRepository.getCreateWishPublishProcessor()
    }

    override fun subscribeOnWishDelete():Flowable<WishDeleteResult>
    {
        return wishRepository.getDeleteWishPublishProcessor()
    }

    override fun destroy()
    {

    }
}
