/*
 * Declares sticker catalogue operations as RxJava sources. Flowable carries list streams, Maybe
 * carries id lookups that may find nothing, and Single answers whether a sticker is purchased.
 * Invalidation, adding a category and rating updates return nothing.
 */
package drug.vokrug.sticker

import drug.vokrug.billing.IPurchaseExecutor
import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IStickersUseCases {

    fun invalidateStickers()

    fun getCategoryList(): Flowable<List<StickerCategory>>

    fun getCategory(categoryId: Long): Maybe<StickerCategory>

    fun addCategory(newCategory: StickerCategory)

    fun isStickerPurchased(stickerId: Long): Single<Boolean>

    fun getCategoryWithStickers(categoryId: Long): Maybe<Pair<StickerCategory, List<Sticker>>>

    fun getSticker(stickerId: Long): Maybe<Sticker>

    fun getStickers(categoryId: Long): Flowable<List<Sticker>>

    fun getStickersPurchaseExecutor(categoryId: Long): IPurchaseExecutor

    fun getCategoryId(stickerId: Long): Maybe<Long>

    fun getCategoryForSticker(stickerId: Long): Maybe<StickerCategory>

    fun getRecentStickers(): Flowable<List<Sticker>>

    fun updateRating(stickerId: Long)

    /**
     * Turns a stream of typed text plus the user's sex into sticker suggestions, each list paired
     * with a string.
     */
    fun getStickersHints(textFlow : Flowable<CharSequence>, currentUserSex: Boolean) : Flowable<Pair<List<Sticker>, String>>
}
