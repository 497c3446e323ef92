package drug.vokrug.stickers.domain

import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.sticker.Sticker
import drug.vokrug.sticker.StickerCategory
import yl.h
import yl.m_2

interface IStickersRepository {
        fun addCategory(newCategory: StickerCategory)

        fun getCategories(): h<List<StickerCategory>>

        fun getRecentStickers(): h<List<Sticker>>

        fun getPromoStickers(): h<List<Sticker>>

        fun getStickers(categoryId: Long): h<List<Sticker>>

        fun getStickers(stickersIds: List<Long>): m_2<List<Sticker>>

        /**
         * Returns the purchase answer together with a balance, which the use cases store. The
         * wallet purchase path passes null for unique.
         */
        fun purchasePack(categoryId: Long, unique: Long?): m_2<Pair<IPurchaseExecutor.AnswerType, Balance>>

        fun updateRating(stickerId: Long)

        fun invalidateStickers()

        fun getSticker(stickerId: Long): m_2<Sticker>

        fun getCategoryIdForSticker(stickerId: Long): m_2<Long>
}
