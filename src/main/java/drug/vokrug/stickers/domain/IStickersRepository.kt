/*
 * Declares the data contract for stickers: category, recent, promo and per-category sticker lists
 * as Flowable streams, one-shot lookups by id as Maybe, pack purchase returning the answer with
 * the resulting balance, plus rating updates and invalidation.
 */
package drug.vokrug.stickers.domain

import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.sticker.Sticker
import drug.vokrug.sticker.StickerCategory
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IStickersRepository {
        fun addCategory(newCategory: StickerCategory)

        fun getCategories(): Flowable<List<StickerCategory>>

        fun getRecentStickers(): Flowable<List<Sticker>>

        fun getPromoStickers(): Flowable<List<Sticker>>

        fun getStickers(categoryId: Long): Flowable<List<Sticker>>

        fun getStickers(stickersIds: List<Long>): Maybe<List<Sticker>>

        /**
         * The Pair carries the purchase answer first and the balance second.
         */
        fun purchasePack(categoryId: Long, unique: Long?): Maybe<Pair<IPurchaseExecutor.AnswerType, Balance>>

        fun updateRating(stickerId: Long)

        fun invalidateStickers()

        fun getSticker(stickerId: Long): Maybe<Sticker>

        fun getCategoryIdForSticker(stickerId: Long): Maybe<Long>
}
