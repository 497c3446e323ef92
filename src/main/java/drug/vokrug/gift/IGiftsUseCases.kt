package drug.vokrug.gift

import drug.vokrug.RefreshCompletableList
import yl.h

/**
 * The current user's gifts come in the short UserGift form, and other users' gifts come in the
 * ExtendedUserGift form.
 */
interface IGiftsUseCases {
    fun isGiftAvailable(giftId: Long): h<Boolean>

    fun getCategories(): h<RefreshCompletableList.State<Category>>

    fun getGiftsForCategory(categoryId: Long): h<GiftsForCategory>

    fun getCurrentUserGifts(): h<UserGiftsInfo<UserGift>>

    fun getUserGifts(userId: Long): h<UserGiftsInfo<ExtendedUserGift>>

    fun loadUserGifts(userId: Long, refresh: Boolean)

    fun invalidateGiftsInfo()

    fun getShortGiftsInfo(userId: Long): h<ShortUserGiftsInfo>

    fun addNewGift(gift: drug.vokrug.gift.Gift, categoryId: Long)

    /**
     * This returns a plain list directly, unlike the h-typed getters.
     */
    fun getPromoGifts(userId: Long): List<Long>
}
