/*
 * Declares gift operations. Flowable streams cover availability, categories, the gifts in a
 * category, and the current or another user's gifts. Calls that return nothing load, invalidate or
 * add gifts, and only getPromoGifts returns a plain list directly.
 */
package drug.vokrug.gift

import drug.vokrug.CompletableList
import io.reactivex.Flowable

interface IGiftsUseCases {
    fun isGiftAvailable(giftId: Long): Flowable<Boolean>

    fun getCategories(): Flowable<CompletableList<Long>>

    fun getGiftsForCategory(categoryId: Long): Flowable<CompletableList<Gift>>

    fun getCurrentUserGifts(): Flowable<UserGiftsInfo<ExtendedUserGift>>

    fun getUserGifts(userId: Long): Flowable<UserGiftsInfo<UserGift>>

    fun loadUserGifts(userId: Long, refresh: Boolean)

    fun invalidateGiftsInfo()

    fun getShortGiftsInfo(userId: Long): Flowable<ShortUserGiftsInfo>

    fun addNewGift(gift: drug.vokrug.gift.Gift, categoryId: Long)

    fun getPromoGifts(userId: Long): List<Long>
}
