package drug.vokrug.sticker

import drug.vokrug.billing.IPurchaseExecutor
import yl.f0_2
import yl.h
import yl.m_2

interface IStickersUseCases {

    fun invalidateStickers()

    fun getCategoryList(): h<List<StickerCategory>>

    fun getCategory(categoryId: Long): m_2<StickerCategory>

    fun addCategory(newCategory: StickerCategory)

    fun isStickerPurchased(stickerId: Long): f0_2<Boolean>

    fun getCategoryWithStickers(categoryId: Long): m_2<Pair<StickerCategory, List<Sticker>>>

    fun getSticker(stickerId: Long): m_2<Sticker>

    fun getStickers(categoryId: Long): h<List<Sticker>>

    fun getStickersPurchaseExecutor(categoryId: Long): IPurchaseExecutor

    fun getCategoryId(stickerId: Long): m_2<Long>

    fun getCategoryForSticker(stickerId: Long): m_2<StickerCategory>

    fun getRecentStickers(): h<List<Sticker>>

    fun updateRating(stickerId: Long)

    /**
     * Hints are derived from a stream of text input plus the current user's sex flag.
     */
    fun getStickersHints(textFlow : h<String>, currentUserSex: Boolean) : h<List<Sticker>>
}
