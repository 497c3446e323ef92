/*
 * Loads and exposes paged fan ratings, either for one stream or for a streamer over a period, and
 * keeps a counter for the top-fans messaging bottom sheet. Each load takes one snapshot of the
 * cached rating list from the repository and derives the request size and offset from it. It then
 * requests the next chunk, or the whole list on update, and records the request state. On success
 * it merges the new portion into the cache and stores it with the server's has-more flag. Read
 * methods return the repository's flows trimmed to per-period limits, so observers see each stored
 * result.
 */
package drug.vokrug.video.domain

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.RequestResult
import drug.vokrug.RxListExtensions.filterList
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.data.server.StreamFansRatingRequestResult
import drug.vokrug.video.data.server.StreamerFansRatingRequestResult
import drug.vokrug.videostreams.FansPeriodType
import drug.vokrug.videostreams.FansRating
import drug.vokrug.videostreams.IStreamFansUseCases
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

@UserScope
class StreamFansUseCasesImpl(
    private val repository: IVideoStreamFansRatingRepository,
    private val userUseCases: IUserUseCases,
    private val prefsUseCases: IPrefsUseCases,
    configUseCases: IConfigUseCases
) : IStreamFansUseCases, IDestroyable {

    /**
     * Holds the subscription of every load call so that destroy can cancel any request still
     * running.
     */
    private val requests = CompositeDisposable()

    /**
     * Read once at construction, so later config changes do not alter the page size.
     */
    private val chunkSize = configUseCases.getInt(Config.LIST_CHUNK_KEY).toLong()
    /**
     * Captured once; the class lives in user scope, so the id stays fixed for its lifetime.
     */
    private val currentUserId = userUseCases.getCurrentUserId()

    /**
     * DAY caps the list at 50 entries; every other period caps it at 100.
     */
    private fun getLimit(period: FansPeriodType) =
        when (period) {
            FansPeriodType.DAY -> FANS_FOR_STREAM_OR_DAY_COUNT_LIMIT
            else -> FANS_FOR_MONTH_OR_MORE_COUNT_LIMIT
        }

    /**
     * Chooses how many entries to request. With chunkSize 20 and limit 50: update gives 50 (a full
     * reload from offset 0), 20 loaded gives 20, and 40 loaded gives 10 because 40 + 20 exceeds
     * 50. With 50 already loaded it gives 0.
     */
    private fun getChunkSize(limit: Long, loadedSize: Long, update: Boolean): Long {
        var newChunkSize = chunkSize
        newChunkSize =
            if (update) {
                limit
            } else if (loadedSize + newChunkSize <= limit) {
                newChunkSize
            } else {
                limit - loadedSize
            }
        return newChunkSize
    }

    /**
     * Marks the current user as a donator at most once, the first time they appear in a loaded
     * portion. It then shares the returned user objects and merges the portion into the cached
     * list.
     */
    private fun handleSuccessDonatorsLoadingForStream(streamId: Long, answer: StreamFansRatingRequestResult) {
        val loadedIds = answer.users.map { it.userId }

        if (loadedIds.contains(currentUserId) && !isCurrentUserDonator(streamId)) {
            repository.storeStreamCurrentUserDonatorOf(streamId)
        }

        userUseCases.setSharedUsersFromUsers(answer.users)

        val currentData = repository.getRatingListForStream(streamId)
        val items = mergeRatings(answer.rating, currentData)
        repository.storeRatingForStream(streamId, items, answer.hasMore)
    }

    private fun handleSuccessDonatorsLoadingForStreamer(
        streamerId: Long,
        answer: StreamerFansRatingRequestResult,
        period: FansPeriodType
    ) {
        userUseCases.setSharedUsersFromUsers(answer.users)

        val currentData = repository.getRatingListForStreamer(streamerId, period)
        val items: List<FansRating.StreamerFansRating> = mergeRatings(answer.rating, currentData)
        repository.storeRatingForStreamer(streamerId, period, items, answer.hasMore)
    }

    /**
     * Entries in the new portion replace cached entries with the same userId, and other cached
     * entries are kept. Cached [A, B] plus new [B', C] gives B', C and A, sorted by FansRating's
     * natural order from highest to lowest.
     */
    private fun <T : FansRating> mergeRatings(
        newPortion: List<T>,
        currentData: List<T>,
    ): List<T> {
        val loadedIds = newPortion.map { it.userId }
        val updatesData = currentData.filterNot { loadedIds.contains(it.userId) }
        return (newPortion + updatesData).sortedDescending()
    }

    /**
     * Returns 0 when the sheet has never been counted.
     */
    private fun getTopFansMessagingBsShownPrefCount(): Int = prefsUseCases.get(TOP_FANS_MESSAGING_BS_PREF_KEY, 0)

    /**
     * firstElement takes one snapshot of the cached list, so the offset equals the number of
     * entries already loaded. The state is stored for every response, including failures, before
     * the filter passes only SUCCESS answers to the merge.
     */
    override fun loadDonatorsForStream(streamId: Long, update: Boolean) {
        val request = repository.getRatingFlowForStream(streamId, emptyList())
            .subscribeOnIO()
            .firstElement()
            .flatMap { currentRatings ->
                repository.requestFansRatingForStream(
                    streamerId = streamId,
                    limit = getChunkSize(FANS_FOR_STREAM_OR_DAY_COUNT_LIMIT, currentRatings.size.toLong(), update),
                    offset = if (update) 0L else currentRatings.size.toLong()
                )
            }
            .doOnSuccess { repository.storeRequestStateForStream(streamId, it.requestResult) }
            .filter { it.requestResult == RequestResult.SUCCESS }
            .subscribeWithLogError {
                handleSuccessDonatorsLoadingForStream(streamId, it)
            }

        request.storeToComposite(requests)
    }

    override fun getDonatorsLoadingState(streamId: Long) = repository.getRequestStateForStream(streamId, RequestResult.IN_PROGRESS)

    /**
     * Shows at most 50 entries even if the cache holds more.
     */
    override fun getDonatorsListForStream(streamId: Long): Flowable<List<FansRating.StreamFansRating>> =
        repository.getRatingFlowForStream(streamId, emptyList())
            .map { it.take(FANS_FOR_STREAM_OR_DAY_COUNT_LIMIT.toInt()) }

    /**
     * Recomputes whenever either the rating list or the set of thanked ids emits, and hides fans
     * already thanked.
     */
    override fun getDonatorsListToThank(streamId: Long): Flowable<List<FansRating.StreamFansRating>> =
        Flowable.combineLatest(
            getDonatorsListForStream(streamId),
            repository.getThankedFanIdsFlow()
        ) { list: List<FansRating.StreamFansRating>, ids: Set<Long> ->
            list.filterNot { ids.contains(it.userId) }
        }

    override fun dropThankedFanIds() {
        repository.dropThankedFanIds()
    }

    /**
     * Records the ids locally after sending, so getDonatorsListToThank drops these fans at once.
     */
    override fun sendThanksToFans(fanIds: Array<Long>) {
        repository.sendThanksToFans(fanIds)
        repository.setThankedFanIds(fanIds)
    }

    override fun isCurrentUserDonator(streamId: Long) = repository.isCurrentUserDonator(streamId)

    /**
     * Requests a single entry for the ALL period; the result is true when at least one rating
     * comes back. No scheduler is set here.
     */
    override fun getHasDonations(streamerId: Long, forAllDonations: Boolean): Maybe<Boolean> =
        repository.requestFansRatingForStreamer(
            streamerId = streamerId,
            limit = 1,
            offset = 0,
            period = FansPeriodType.ALL,
            forAllDonations = forAllDonations
        )
            .map { response ->
                response.rating.isNotEmpty()
            }

    /**
     * The cached list is filtered by period before counting, so size and offset count only entries
     * of the requested period. Here the state is stored inside the subscriber, and the merge runs
     * only on SUCCESS.
     */
    override fun loadDonatorsForStreamer(streamerId: Long, update: Boolean, period: FansPeriodType, forAllDonations: Boolean) {
        val request = repository.getRatingFlowForStreamer(streamerId, period, emptyList())
            .firstElement()
            .flatMap { currentRatings ->
                val filtered = currentRatings.filter { it.period == period }
                repository.requestFansRatingForStreamer(
                    streamerId = streamerId,
                    limit = getChunkSize(getLimit(period), filtered.size.toLong(), update),
                    offset = if (update) 0L else filtered.size.toLong(),
                    period = period,
                    forAllDonations = forAllDonations
                )
            }
            .subscribeOnIO()
            .subscribeWithLogError {
                repository.storeRequestStateForStreamer(streamerId, period, it.requestResult)
                if (it.requestResult == RequestResult.SUCCESS) {
                    handleSuccessDonatorsLoadingForStreamer(streamerId, it, period)
                }
            }

        request.storeToComposite(requests)
    }

    override fun hasMoreForStream(streamId: Long) = repository.getHasMoreForStream(streamId)

    override fun hasMoreForStreamer(streamerId: Long, period: FansPeriodType) =
        repository.getHasMoreForStreamer(streamerId, period)

    /**
     * Filters to the requested period, then caps the list at that period's limit.
     */
    override fun getDonatorsListForStreamer(streamerId: Long, period: FansPeriodType): Flowable<List<FansRating.StreamerFansRating>> =
        repository.getRatingFlowForStreamer(streamerId, period, emptyList())
            .filterList { it.period == period }
            .map { it.take(getLimit(period).toInt()) }

    override fun destroy() {
        requests.dispose()
    }

    override fun setNeedUpdateFansForAllPeriods(isNeed: Boolean) {
        repository.setNeedUpdateFansForAllPeriods(isNeed)
    }

    override fun getNeedUpdateFansForAllPeriods(): Flowable<Boolean> =
        repository.getNeedUpdateFansForAllPeriods()

    override fun isTopFansMessagingAvailable(): Boolean =
        topFansMessagingConfig.enabled

    /**
     * Stays true until the sheet has been counted autoTriggerCount times.
     */
    override fun needAutoTriggerTopFansMessagingBs(): Boolean =
        getTopFansMessagingBsShownPrefCount() < topFansMessagingConfig.autoTriggerCount

    /**
     * Read and write are separate calls, so two concurrent calls can add only one to the counter.
     */
    override fun updateTopFansMessagingBsShownPrefCount() {
        val currentPrefsCount = getTopFansMessagingBsShownPrefCount()
        prefsUseCases.put(TOP_FANS_MESSAGING_BS_PREF_KEY, currentPrefsCount + 1)
    }

    /**
     * Parsed on first access, then reused for every later check.
     */
    private val topFansMessagingConfig: TopFansMessagingConfig by lazy {
        configUseCases.getSafeJson(Config.TOP_FANS_MESSAGING, TopFansMessagingConfig::class.java)
    }

    companion object {
        private const val FANS_FOR_STREAM_OR_DAY_COUNT_LIMIT = 50L
        private const val FANS_FOR_MONTH_OR_MORE_COUNT_LIMIT = 100L
        private const val TOP_FANS_MESSAGING_BS_PREF_KEY = "TopFansMessagingBsPrefKey"
    }
}
