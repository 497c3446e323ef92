/*
 * Exposes gift data by passing calls through to IGiftsRepository, using IUserUseCases to tell
 * whether an id belongs to the current user. From construction until destroy, it copies users
 * loaded by the repository into the shared user store. Read methods return repository Flowables,
 * and load, invalidate and add calls return nothing. isGiftAvailable and getPromoGifts add their
 * own logic on top.
 */
package drug.vokrug.gifts.domain

import drug.vokrug.CompletableList
import drug.vokrug.IOScheduler
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.gift.ExtendedUserGift
import drug.vokrug.gift.Gift
import drug.vokrug.gift.IGiftsUseCases
import drug.vokrug.gift.ShortUserGiftsInfo
import drug.vokrug.gift.UserGift
import drug.vokrug.gift.UserGiftsInfo
import drug.vokrug.gift.list
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.chat.domain.config.VoteConfig
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

@UserScope
class GiftsUseCasesImpl constructor(
    private val repository: IGiftsRepository,
    private val userUseCases: IUserUseCases
) : IGiftsUseCases, IDestroyable {

    /**
     * Holds the loadedUsersFlow subscription, and destroy clears it so that no further users are
     * forwarded.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        // The subscription runs on the IO scheduler. Each user list the repository emits is stored
        // as shared users, and errors go to handleThrowable.
        compositeDisposable.add(IOScheduler.subscribeOnIO(repository.loadedUsersFlow())
            .subscribe(userUseCases::setSharedUsersFromUsers, ::handleThrowable))
    }

    override fun destroy() {
        compositeDisposable.clear()
    }

    override fun getUserGifts(userId: Long): Flowable<UserGiftsInfo<UserGift>> {
        return repository.getUserGifts(userId)
    }

    override fun getCurrentUserGifts(): Flowable<UserGiftsInfo<ExtendedUserGift>> {
        return repository.getCurrentUserGifts()
    }

    override fun getShortGiftsInfo(userId: Long): Flowable<ShortUserGiftsInfo> {
        // Starts a refreshing load before returning the stream, so the returned flow receives the
        // reloaded data.
        loadUserGifts(userId, refresh = true)
        return if (userId == userUseCases.getCurrentUserId()) {
            // Current-user gifts are ExtendedUserGift. Only giftId and factId are kept, so both
            // branches yield the same ShortUserGiftsInfo shape.
            getCurrentUserGifts().map { ShortUserGiftsInfo(it.list.map { UserGift(it.giftId, it.factId) }, it.giftsCount) }
        } else {
            getUserGifts(userId).map { ShortUserGiftsInfo(it.list, it.giftsCount) }
        }
    }

    override fun loadUserGifts(userId: Long, refresh: Boolean) {
        // The current-user flag is computed the same way getShortGiftsInfo does it, so the load
        // matches the flow that is read.
        repository.loadUserGifts(userId, userUseCases.getCurrentUserId() == userId, refresh)
    }

    override fun invalidateGiftsInfo() {
        repository.invalidateGiftsInfo()
    }

    override fun getCategories(): Flowable<CompletableList<Long>> {
        return repository.getCategories()
    }

    override fun getGiftsForCategory(categoryId: Long): Flowable<CompletableList<Gift>> {
        return repository.getGiftsForCategory(categoryId)
    }

    override fun addNewGift(gift: Gift, categoryId: Long) {
        repository.addNewGift(gift, categoryId)
    }

    /**
     * Emits true once any category's gift list contains giftId, because lists without it are
     * dropped. False comes only if the stream completes with no match, for example categories [1,
     * 2] whose lists both lack the id. distinctUntilChanged collapses repeated true values as
     * categories re-emit.
     */
    override fun isGiftAvailable(giftId: Long): Flowable<Boolean> {
        return getCategories()
                .flatMapIterable { it.list } // one item per category id
                .flatMap { categoryId ->
                    getGiftsForCategory(categoryId)
                        .map { it.list.map(Gift::id) }
                        .filter { it.contains(giftId) }
                }
                .filter { it.isNotEmpty() }
                .map { lists -> lists.contains(giftId) }
                .defaultIfEmpty(false)
                .distinctUntilChanged()
    }

    override fun getPromoGifts(userId: Long): List<Long> {
        // If objectFromJson yields null, the safe calls fall through to emptyList.
        val voteConfig = Config.VOTE_ANSWER.objectFromJson(VoteConfig::class.java)
        // A true sex flag selects the male list and false selects the female one. A missing list
        // also gives an empty result.
        return if (userUseCases.getSharedUser(userId).sex) {
            voteConfig?.presents_positive_for_male
        } else {
            voteConfig?.presents_positive_for_female
        } ?: emptyList()
    }
}
