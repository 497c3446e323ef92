/*
 * Declares the data source that GiftsUseCasesImpl delegates to: gift streams for the current user
 * and for other users, category and per-category gift lists, load and invalidate commands, and a
 * stream of loaded users.
 */
package drug.vokrug.gifts.domain

import drug.vokrug.CompletableList
import drug.vokrug.gift.ExtendedUserGift
import drug.vokrug.gift.Gift
import drug.vokrug.gift.UserGift
import drug.vokrug.gift.UserGiftsInfo
import drug.vokrug.user.User
import io.reactivex.Flowable

interface IGiftsRepository {
    fun getCurrentUserGifts(): Flowable<UserGiftsInfo<ExtendedUserGift>>
    fun getUserGifts(userId: Long): Flowable<UserGiftsInfo<UserGift>>
    fun loadUserGifts(userId: Long, currentUser: Boolean, refresh: Boolean)
    fun invalidateGiftsInfo()
    fun getCategories(): Flowable<CompletableList<Long>>
    fun getGiftsForCategory(categoryId: Long): Flowable<CompletableList<Gift>>
    fun addNewGift(gift: Gift, categoryId: Long)
    /**
     * GiftsUseCasesImpl subscribes to this from construction and copies each emitted list into
     * shared users.
     */
    fun loadedUsersFlow(): Flowable<List<User>>
}
