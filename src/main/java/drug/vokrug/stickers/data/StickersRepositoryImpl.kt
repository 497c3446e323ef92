/*
 * Caches sticker categories, stickers and per-sticker usage counts in BehaviorProcessors, filled
 * lazily from a server data source and a rating data source. Each read method first calls
 * refreshStickers, which loads the categories when none are cached. It then fetches every
 * category's stickers, at most four requests at a time, and merges them into a sticker-by-id map,
 * a sticker-to-category map and one id list per category. Flowable readers follow later changes,
 * while Maybe readers see only the snapshot present at subscription. invalidateStickers empties
 * the caches and starts a reload, and destroy stops all subscriptions.
 */
package drug.vokrug.stickers.data

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.anyTrue
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.sticker.Sticker
import drug.vokrug.sticker.StickerCategory
import drug.vokrug.stickers.domain.IStickersRepository
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor

@NetworkScope
class StickersRepositoryImpl(private val serverDataSource: StickersServerDataSource,
                             private val stickersRatingDataSource: StickersRatingDataSource,
                             configRep: IConfigUseCases) : IStickersRepository, IDestroyable {
    companion object {
        /**
         * Passed as the maxConcurrency of flatMapMaybe in loadStickers, so no more than four
         * category requests run in parallel.
         */
        const val MAX_PARALLEL_EXECUTION = 4
    }

    private val categories: BehaviorProcessor<List<StickerCategory>> = BehaviorProcessor.createDefault(emptyList())
    /**
     * Entries are created on first request, so a subscriber that asks for a category before it
     * loads gets an empty list first and the ids later.
     */
    private val stickersForCategories: MutableMap<Long, BehaviorProcessor<List<Long>>> = mutableMapOf()
    private val stickersMap: BehaviorProcessor<Map<Long, Sticker>> = BehaviorProcessor.createDefault(emptyMap())
    private val stickersToCategory: BehaviorProcessor<Map<Long, Long>> = BehaviorProcessor.createDefault(emptyMap())
    private val stickerRating: BehaviorProcessor<Map<Long, Int>> = BehaviorProcessor.createDefault(emptyMap())

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Starts disposed, so the first refreshStickers call passes its "no load running" check.
     */
    private var loadCategoriesDisposable: Disposable = Disposables.disposed()
    private val promoStickers: Flowable<String> = configRep.getStringFlow(Config.STICKERS_PROMOTED)

    /**
     * The rating subscription is stored in the composite, so destroy's clear ends it too.
     */
    init {
        stickersRatingDataSource
            .getRating()
            .subscribeWithLogError(stickerRating::onNext)
            .storeToComposite(compositeDisposable)
    }

    /**
     * An empty category list counts as not loaded, so an empty server answer leads to another load
     * on the next read.
     */
    private val categoriesLoaded: Boolean get() = categories.value?.isNotEmpty() ?: false

    private fun getStickersInternal(categoryId: Long): BehaviorProcessor<List<Long>> =
        stickersForCategories.getOrPut(categoryId, { BehaviorProcessor.createDefault(emptyList()) })

    private fun loadStickers(categories: List<Long>) {
        Flowable.fromIterable(categories)
            .flatMapMaybe({ category -> serverDataSource.loadStickers(category).map { category to it } }, false, MAX_PARALLEL_EXECUTION)
            .subscribeOnIO()
            .subscribeWithLogError {
                // Existing maps are copied and extended rather than replaced, so stickers from
                // categories that loaded earlier stay cached.
                val stickersMap = stickersMap.value?.toMutableMap() ?: mutableMapOf()
                val stickersToCategory = stickersToCategory.value?.toMutableMap() ?: mutableMapOf()
                val stickers = mutableListOf<Long>()
                it.second.forEach {
                    stickersMap[it.id] = it
                    stickersToCategory[it.id] = it.categoryId
                    stickers.add(it.id)
                }
                this.stickersMap.onNext(stickersMap)
                this.stickersToCategory.onNext(stickersToCategory)
                // Replaces this category's id list as a whole, in server order.
                getStickersInternal(it.first).onNext(stickers)
            }
            .storeToComposite(compositeDisposable)
    }

    private fun setPackIsPurchased(categoryId: Long, packTimestamp: Long?) {
        // Does nothing when the categories processor holds no value. Only the entry with a
        // matching id gets the timestamp and the purchased flag.
        val list = categories.value ?: return
        categories.onNext(list.map { if (it.id == categoryId) it.copy(timestamp = packTimestamp, purchased = true) else it })
    }

    // Loads the categories only when none are loaded and no load is running
    private fun refreshStickers() {
        // For example, after invalidateStickers the list is empty and the disposable is finished,
        // so a new load starts. A second call during that load is skipped.
        if (!categoriesLoaded && loadCategoriesDisposable.isDisposed) {
            loadCategoriesDisposable = serverDataSource
                .loadCategories(emptyList())
                .subscribeOnIO()
                .subscribeWithLogError { list ->
                    categories.onNext(list)
                    val categories = list.map { it.id }
                    loadStickers(categories)
                }
        }
    }

    override fun addCategory(newCategory: StickerCategory) {
        val list = categories.value
        // A category whose id is already cached is ignored, and its stickers are not reloaded.
        if (list?.find { it.id == newCategory.id } != null) return
        categories.onNext((list ?: emptyList()) + newCategory)
        loadStickers(listOf(newCategory.id))
    }

    override fun destroy() {
        loadCategoriesDisposable.dispose()
        // clear rather than dispose leaves the composite usable if more subscriptions are added
        // later.
        compositeDisposable.clear()
    }

    override fun getCategories(): Flowable<List<StickerCategory>> {
        refreshStickers()
        return categories
    }

    override fun getCategoryIdForSticker(stickerId: Long): Maybe<Long> {
        refreshStickers()
        // firstElement reads the current map. While stickers are still loading, this completes
        // empty instead of waiting.
        return stickersToCategory
            .firstElement()
            .flatMap { if (it.containsKey(stickerId)) Maybe.just(it[stickerId]) else Maybe.empty() }
    }

    override fun getPromoStickers(): Flowable<List<Sticker>> {
        refreshStickers()
        return Flowable
            .combineLatest(promoStickers.map { it.split(",").map { it.toLong() } }, stickersMap,
                BiFunction { categories, stickers -> categories.mapNotNull { stickers[it] } })
    }

    override fun getRecentStickers(): Flowable<List<Sticker>> {
        refreshStickers()
        return stickerRating
            .map {
                // Keeps stickers used at least once and orders them by ascending sticker id. For
                // example, {7:2, 3:1, 5:0} gives [3, 7].
                it
                    .filter { it.value > 0 }
                    .toList()
                    .sortedWith(Comparator { f, s ->
                        val compare = compareValues(f.first, s.first)
                        if (compare != 0) compare
                        else {
                            compareValues(f.second, s.second)
                        }
                    })
                    .map { it.first }
            }
            .withLatestFrom(stickersMap, BiFunction { rating, stickers -> rating.mapNotNull { stickers[it] } })
    }

    override fun getSticker(stickerId: Long): Maybe<Sticker> {
        refreshStickers()
        return stickersMap
            .firstElement()
            .flatMap { val sticker = it[stickerId]; if (sticker == null) Maybe.empty() else Maybe.just(sticker) }
    }

    override fun getStickers(categoryId: Long): Flowable<List<Sticker>> {
        refreshStickers()
        return getStickersInternal(categoryId)
            .withLatestFrom(stickersMap, BiFunction { categories, stickers ->
                categories.mapNotNull { stickers[it] }
            })
    }

    override fun invalidateStickers() {
        categories.onNext(emptyList())
        stickersMap.onNext(emptyMap())
        stickersForCategories.forEach { it.value.onNext(emptyList()) }
        stickersToCategory.onNext(emptyMap())

        // After the resets above, categoriesLoaded is false, so refreshStickers starts a reload
        // unless one is already in flight.
        val hasValueOfStickersForCategories = stickersForCategories.any { it.value.hasValue() }

        if (!listOf(categories.hasValue(),
                        stickersMap.hasValue(),
                        hasValueOfStickersForCategories,
                        stickersToCategory.hasValue()).anyTrue()) return

        refreshStickers()
    }

    override fun purchasePack(categoryId: Long, unique: Long?): Maybe<Pair<IPurchaseExecutor.AnswerType, Balance>> {
        return serverDataSource
            .purchasePack(categoryId, unique)
            .doOnSuccess { (first, _, third) -> if (first == IPurchaseExecutor.AnswerType.SUCCESS) { setPackIsPurchased(categoryId, third) } }
            .map { it.first to it.second }
    }

    override fun updateRating(stickerId: Long) {
        val rating = stickerRating.value?.toMutableMap() ?: mutableMapOf()
        // For example, sticker 12 at count 2 becomes 3. The new count is published locally before
        // it is persisted.
        val current = (rating[stickerId] ?: 0) + 1
        rating[stickerId] = current
        stickerRating.onNext(rating)
        stickersRatingDataSource.updateRating(stickerId, current)
    }

    override fun getStickers(stickersIds: List<Long>): Maybe<List<Sticker>> {
        refreshStickers()
        // Reads the current snapshot, and ids that are not cached are left out of the list.
        return stickersMap.firstElement().map { stickersIds.mapNotNull { id -> it[id] } }
    }
}
