/*
 * Keeps in-memory fan ratings, request states and has-more flags for streams, keyed by stream id,
 * and for streamers, keyed by streamer id plus period type, each in its own BehaviorProcessor so
 * observers get the latest value and every later change. Flowable lookups and writes go through
 * getAsFlowableOn and putOn, which touch the maps only on one single-thread scheduler, so they run
 * one at a time in the order they were scheduled. The synchronous list getters, the donator list
 * and the thanked-fan set are used on the caller's thread instead.
 */
package drug.vokrug.video.data.local

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import drug.vokrug.RequestResult
import drug.vokrug.getOrCreate
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.videostreams.FansPeriodType
import drug.vokrug.videostreams.FansRating
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.util.concurrent.Executors

class StreamFansLocalDataSource {

    /**
     * Single-thread executor: map accesses scheduled here run one after another, in the order they
     * were submitted.
     */
    private val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    /**
     * Collects the subscriptions of the rating writes made through putOn.
     */
    private val storeRequests = CompositeDisposable()

    private val fansRatingForStream = mutableMapOf<Long, BehaviorProcessor<List<FansRating.StreamFansRating>>>()
    /**
     * Ratings are kept per streamer and period, so one streamer with two period types has two
     * independent lists.
     */
    private val fansRatingForStreamer = mutableMapOf<Pair<Long, FansPeriodType>, BehaviorProcessor<List<FansRating.StreamerFansRating>>>()

    private val requestStatusForStream = mutableMapOf<Long, BehaviorProcessor<RequestResult>>()
    private val requestStatusForStreamer = mutableMapOf<Pair<Long, FansPeriodType>, BehaviorProcessor<RequestResult>>()

    private val hasMoreStatusForStream = mutableMapOf<Long, BehaviorProcessor<Boolean>>()
    private val hasMoreStatusForStreamer = mutableMapOf<Pair<Long, FansPeriodType>, BehaviorProcessor<Boolean>>()

    private val thankedFanIdsProcessor =
        BehaviorProcessor.createDefault<Set<Long>>(emptySet())

    /**
     * Plain list that storeStreamerCurrentUserDonatorOf appends to; repeated adds leave
     * duplicates, which contains ignores.
     */
    private val streamIdsCurrentUserDonatorOf = mutableListOf<Long>()
    /**
     * Starts at false; the processor itself is handed out, so callers push to it and observe it
     * directly.
     */
    private val needUpdateFansForAllPeriods = BehaviorProcessor.createDefault(false)

    fun getRatingListForStream(streamId: Long): List<FansRating.StreamFansRating> {
        // Reads the current value on the calling thread; an unknown id and a processor with no
        // value yet both give an empty list.
        return fansRatingForStream[streamId]?.value ?: emptyList()
    }

    fun storeStreamerCurrentUserDonatorOf(streamerId: Long) =
        streamIdsCurrentUserDonatorOf.add(streamerId)

    fun isCurrentUserDonator(streamId: Long): Boolean =
        streamIdsCurrentUserDonatorOf.contains(streamId)

    fun getRatingFlowForStream(streamId: Long, default: List<FansRating.StreamFansRating>): Flowable<List<FansRating.StreamFansRating>> {
        // The default is stored into the processor only if it has no value yet, so
        // getRatingListForStream returns that default afterwards too.
        return fansRatingForStream.getAsFlowableOn(scheduler, streamId, default)
    }

    fun storeRatingForStream(streamId: Long, rating: List<FansRating.StreamFansRating>) {
        // Asynchronous: getRatingListForStream called right after this may still return the
        // previous list until the scheduler has run the put.
        fansRatingForStream.putOn(scheduler, streamId, rating).storeToComposite(storeRequests)
    }

    fun getNeedUpdateFansForAllPeriods(): BehaviorProcessor<Boolean> =
        needUpdateFansForAllPeriods

    fun getRatingListForStreamer(
        streamerId: Long,
        periodType: FansPeriodType
    ): List<FansRating.StreamerFansRating> {
        return fansRatingForStreamer[streamerId to periodType]?.value ?: emptyList()
    }

    fun getRatingFlowForStreamer(
        streamerId: Long,
        periodType: FansPeriodType,
        default: List<FansRating.StreamerFansRating>
    ): Flowable<List<FansRating.StreamerFansRating>> {
        return fansRatingForStreamer.getAsFlowableOn(
            scheduler,
            streamerId to periodType,
            default
        )
    }

    fun storeRatingForStreamer(
        streamerId: Long,
        periodType: FansPeriodType,
        rating: List<FansRating.StreamerFansRating>
    ) {
        fansRatingForStreamer.putOn(scheduler, streamerId to periodType, rating)
            .storeToComposite(storeRequests)
    }

    fun getRequestStateForStream(
        streamId: Long,
        default: RequestResult
    ): Flowable<RequestResult> {
        return requestStatusForStream.getAsFlowableOn(scheduler, streamId, default)
    }

    fun storeRequestStateForStream(streamId: Long, requestResult: RequestResult) {
        requestStatusForStream.putOn(scheduler, streamId, requestResult)
    }

    fun getRequestStateForStreamer(
        streamerId: Long,
        periodType: FansPeriodType,
        default: RequestResult
    ): Flowable<RequestResult> {
        return requestStatusForStreamer.getAsFlowableOn(
            scheduler,
            streamerId to periodType,
            default
        )
    }

    fun storeRequestStateForStreamer(
        streamerId: Long,
        periodType: FansPeriodType,
        requestResult: RequestResult
    ) {
        requestStatusForStreamer.putOn(scheduler, streamerId to periodType, requestResult)
    }

    fun getHasMoreForStream(streamId: Long): Flowable<Boolean> {
        // No default is passed, so subscribers get nothing until storeHasMoreStateForStream has
        // run for this id.
        return hasMoreStatusForStream.getAsFlowableOn(scheduler, streamId)
    }

    fun storeHasMoreStateForStream(streamId: Long, hasMore: Boolean) {
        hasMoreStatusForStream.putOn(scheduler, streamId, hasMore)
    }

    fun getHasMoreForStreamer(
        streamerId: Long,
        periodType: FansPeriodType
    ): Flowable<Boolean> {
        return hasMoreStatusForStreamer.getAsFlowableOn(scheduler, streamerId to periodType)
    }

    fun storeHasMoreStateForStreamer(
        streamerId: Long,
        periodType: FansPeriodType,
        hasMore: Boolean
    ) {
        hasMoreStatusForStreamer.putOn(scheduler, streamerId to periodType, hasMore)
    }

    fun getThankedFanIdsFlow(): Flowable<Set<Long>> {
        return thankedFanIdsProcessor
    }

    fun setThankedFanIds(fanIds: Array<Long>) {
        // Copies the current set before adding, so the set already emitted to subscribers stays as
        // it was; e.g. current {1, 2} with [2, 3] emits {1, 2, 3}.
        val thankedFanIds = thankedFanIdsProcessor.value?.toMutableSet() ?: mutableSetOf()
        thankedFanIds.addAll(fanIds)
        thankedFanIdsProcessor.onNext(thankedFanIds)
    }

    fun dropThankedFanIds() {
        // Subscribers of getThankedFanIdsFlow receive the empty set as their next value.
        thankedFanIdsProcessor.onNext(emptySet())
    }

    // The default value is pushed only when the processor has no value yet
    private fun <K, T> MutableMap<K, BehaviorProcessor<T>>.getAsFlowableOn(
        scheduler: Scheduler,
        key: K,
        default: T? = null
    ): Flowable<T> {
        // The map lookup runs inside the subscription on the scheduler, so it is ordered with
        // putOn writes; the flowable then mirrors the processor, emitting its current value and
        // every later onNext.
        return Flowable.just(this)
            .subscribeOn(scheduler)
            .flatMap({
                it.getOrCreate(key).also { processor ->
                    if (!processor.hasValue() && default != null) {
                        processor.onNext(default)
                    }
                }
            }, Flowable.bufferSize())
    }

    /**
     * Subscribing schedules the put on the scheduler; errors go to handleThrowable instead of the
     * caller, and disposing the result before it runs cancels the put.
     */
    private fun <K, T> MutableMap<K, BehaviorProcessor<T>>.putOn(
        scheduler: Scheduler,
        key: K,
        value: T
    ): Disposable = Flowable.just(this)
        .subscribeOn(scheduler)
        .subscribe({ it.getOrCreate(key).onNext(value) }, ::handleThrowable)
}
