/*
 * Caches gift categories, the gifts of each category and paged gift lists for a viewed user and
 * for the current user, and publishes each through Rx processors or a reactive map that callers
 * subscribe to. getCategories starts a category load only while the cached list reports more, and
 * that load then fetches every category's gifts at most four at a time. User gift pages are
 * fetched 25 at a time from an offset equal to the count already held, and are appended unless the
 * request started from zero. Both user gift paths share one request disposable, so a refresh on
 * either path cancels a page request in flight on the other. invalidateGiftsInfo and destroy
 * dispose pending loads, and only invalidateGiftsInfo also drops the cached categories and gifts.
 */
package drug.vokrug.gifts.data

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import drug.vokrug.CompletableList
import drug.vokrug.IOScheduler
import drug.vokrug.RefreshCompletableList
import drug.vokrug.gift.ExtendedUserGift
import drug.vokrug.gift.Gift
import drug.vokrug.gift.UserGift
import drug.vokrug.gift.UserGiftsInfo
import drug.vokrug.gift.list
import drug.vokrug.gifts.domain.IGiftsRepository
import drug.vokrug.reactivemap.ReactiveMap
import drug.vokrug.reactivemap.getItemFlowWithDefaultValue
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.hasMore
import drug.vokrug.size
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable
import drug.vokrug.user.User
import kotlin.Pair

@NetworkScope
class GiftsRepositoryImpl(
    private val serverDataSource: GiftsServerDataSource
) : IGiftsRepository, IDestroyable {

    /**
     * One shared instance is returned for any category missing from the map, so its hasMore
     * decides whether loadGiftsIfNeed fetches an unknown category.
     */
    private val defaultCategoryContent = CompletableList<Gift>()
    private val categories = BehaviorProcessor.createDefault(CompletableList<Long>())
    private val giftsForCategories = ReactiveMap<Long, CompletableList<Gift>>()
    private val currentUserGiftsProcessor = BehaviorProcessor.createDefault(UserGiftsInfo<ExtendedUserGift>())
    /**
     * Holds only the last loaded user's id and gifts, with no initial value, so new subscribers
     * get nothing until a first load finishes.
     */
    private val userGiftsProcessor = BehaviorProcessor.create<Pair<Long, UserGiftsInfo<UserGift>>>()
    /**
     * Shared by loadUserGifts and loadCurrentUserGifts, so the two paths never run page requests
     * side by side.
     */
    private var requestUserGiftsDisposable: Disposable = EmptyDisposable.INSTANCE
    var loadCategoriesDisposable: Disposable = EmptyDisposable.INSTANCE
    var loadGiftsDisposable: Disposable = EmptyDisposable.INSTANCE
    private val compositeDisposable = CompositeDisposable()

    private val currentUserGiftsList: UserGiftsInfo<ExtendedUserGift>
        get() = currentUserGiftsProcessor.value ?: UserGiftsInfo()

    private fun getGiftsByCategory(categoryId: Long) = giftsForCategories.getOrDefault(categoryId, defaultCategoryContent)

    private fun getGiftsByCategoryFlow(categoryId: Long) = giftsForCategories.getItemFlowWithDefaultValue(categoryId, defaultCategoryContent)

    private fun loadGiftsInfo() {
        // A subscription that is not yet disposed counts as a load in progress, so repeated calls
        // do not start a second category request.
        if (!loadCategoriesDisposable.isDisposed) {
            return
        }
        // Publish the categories, then load the gifts of every category
        loadCategoriesDisposable = IOScheduler.subscribeOnIO(serverDataSource.loadCategories())
            .doOnSuccess(categories::onNext)
            .map { it.list }
            .subscribeWithLogError(::loadAllGifts)
    }

    /**
     * With delayErrors set to false, an error from any category ends the whole stream, and
     * categories not yet answered stay unfilled until loadGiftsIfNeed asks for them.
     */
    fun loadAllGifts(categories: List<Long>) {
        if (!loadGiftsDisposable.isDisposed) {
            return
        }
        loadGiftsDisposable = IOScheduler.subscribeOnIO(
            Flowable.fromIterable(categories)
                .flatMapMaybe({ categoryId ->
                    serverDataSource.loadGifts(categoryId).map { categoryId to it }
                }, false, MAX_PARALLEL_EXECUTION)
        ).subscribeWithLogError { (categoryId, gifts) ->
            giftsForCategories.put(categoryId, gifts)
        }
    }

    override fun getCategories(): Flowable<CompletableList<Long>> {
        // Subscribers to the returned processor get the cached list at once and then every list
        // pushed later.
        categories.value?.let {
            if (it.hasMore) {
                loadGiftsInfo()
            }
        }
        return categories
    }

    /**
     * Subscribers see only emissions whose id matches, so a screen for user 7 ignores pages loaded
     * for user 8.
     */
    override fun getUserGifts(userId: Long): Flowable<UserGiftsInfo<UserGift>> =
        userGiftsProcessor.filter { it.first == userId }
            .map { it.second }

    override fun loadedUsersFlow(): Flowable<List<User>> {
        return serverDataSource.usersFlow
    }

    override fun getCurrentUserGifts(): Flowable<UserGiftsInfo<ExtendedUserGift>> =
        currentUserGiftsProcessor

    override fun getGiftsForCategory(categoryId: Long): Flowable<CompletableList<Gift>> {
        loadGiftsIfNeed(categoryId)
        return getGiftsByCategoryFlow(categoryId)
    }

    override fun loadUserGifts(userId: Long, currentUser: Boolean, refresh: Boolean) {
        when {
            currentUser -> loadCurrentUserGifts(userId, refresh)
            else -> loadUserGifts(userId, refresh)
        }
    }

    private fun loadGiftsIfNeed(categoryId: Long) {
        // A single-category fetch is skipped while the bulk load runs, and its subscription goes
        // into compositeDisposable so invalidation or destroy cancels it.
        if (getGiftsByCategory(categoryId).hasMore && loadGiftsDisposable.isDisposed()) {
            IOScheduler.subscribeOnIO(serverDataSource.loadGifts(categoryId))
                .subscribeWithLogError { categoryGifts ->
                    giftsForCategories.put(categoryId, categoryGifts)
                }
                .storeToComposite(compositeDisposable)
        }
    }

    private fun loadUserGifts(userId: Long, refresh: Boolean) {
        val (currentUserId, userGifts) = getUserGifts()
        // Another user or a refresh starts the list from the beginning
        var justOpened = currentUserId != userId || refresh
        if (justOpened) {
            requestUserGiftsDisposable.dispose()
        }
        // A continued list with nothing more on the server needs no request.
        if (!justOpened && !userGifts.refreshedList.hasMore()) {
            return
        }
        // A page request is still running, so this call is dropped instead of queued.
        if (!requestUserGiftsDisposable.isDisposed) {
            return
        }
        val offset = if (justOpened) 0L else userGifts.refreshedList.size().toLong()
        requestUserGiftsDisposable = IOScheduler.subscribeOnIO(serverDataSource.loadUserGifts(userId, LIMIT, offset))
            .subscribeWithLogError { (userGiftList, amount) ->
                val giftsList = getUserGifts().second.list
                val refreshedUserGiftList = CompletableList(
                    if (justOpened) userGiftList.list else giftsList + userGiftList.list,
                    if (userGiftList.size() > 0) userGiftList.hasMore else false
                )
                val info = UserGiftsInfo(
                    RefreshCompletableList(refreshedUserGiftList, justOpened),
                    amount.toInt()
                )
                userGiftsProcessor.onNext(userId to info)
            }
    }

    private fun loadCurrentUserGifts(userId: Long, refresh: Boolean) {
        val userGifts = currentUserGiftsList
        // The current user's list is not keyed by id, so only an explicit refresh resets the
        // offset to zero.
        val justOpened = refresh
        if (justOpened) {
            requestUserGiftsDisposable.dispose()
        }
        if (!justOpened && !userGifts.refreshedList.hasMore()) {
            return
        }
        if (!requestUserGiftsDisposable.isDisposed) {
            return
        }
        val offset = if (justOpened) 0L else userGifts.refreshedList.size().toLong()
        requestUserGiftsDisposable = IOScheduler.subscribeOnIO(serverDataSource.loadCurrentUserGifts(userId, LIMIT, offset))
            .subscribeWithLogError { (userGiftList, amount) ->
                val giftsList = currentUserGiftsList.list
                val refreshedUserGiftList = CompletableList(
                    if (justOpened) userGiftList.list else giftsList + userGiftList.list,
                    if (userGiftList.size() > 0) userGiftList.hasMore else false
                )
                currentUserGiftsProcessor.onNext(
                    UserGiftsInfo(
                        RefreshCompletableList(refreshedUserGiftList, justOpened),
                        amount.toInt()
                    )
                )
            }
    }

    private fun getUserGifts(): Pair<Long, UserGiftsInfo<UserGift>> {
        return userGiftsProcessor.value ?: (0L to UserGiftsInfo())
    }

    override fun addNewGift(gift: Gift, categoryId: Long) {
        val currentGifts = getGiftsByCategory(categoryId)
        // A gift already in the list is ignored, so adding it twice does nothing.
        if (currentGifts.list.contains(gift)) return
        val newList = currentGifts.list.toMutableList()
        // The new gift goes to the front, and the category keeps its previous hasMore flag.
        newList.add(0, gift)
        giftsForCategories.put(categoryId, CompletableList(newList, currentGifts.hasMore))
    }

    override fun invalidateGiftsInfo() {
        requestUserGiftsDisposable.dispose()
        loadCategoriesDisposable.dispose()
        loadGiftsDisposable.dispose()
        compositeDisposable.clear()
        giftsForCategories.clear()
        // Resetting categories to a new empty list lets the next getCategories call decide again
        // from that list's hasMore. Both user gift processors keep their values.
        categories.onNext(CompletableList())
    }

    /**
     * Only cancels work, and the cached lists stay in memory.
     */
    override fun destroy() {
        loadCategoriesDisposable.dispose()
        requestUserGiftsDisposable.dispose()
        compositeDisposable.clear()
        loadGiftsDisposable.dispose()
    }

    companion object {
        /**
         * Page size for user gift requests, and the offset step between pages.
         */
        const val LIMIT = 25L
        const val MAX_PARALLEL_EXECUTION = 4
    }
}
