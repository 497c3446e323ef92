package drug.vokrug.video.domain

import android.os.Build
import com.squareup.picasso.Picasso
import drug.vokrug.IOScheduler
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.gift.StreamGiftsStatSource
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.domain.actionspanel.IStreamActionsPanelUseCase
import drug.vokrug.videostreams.FansPeriodType
import drug.vokrug.videostreams.IStreamFansUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamListType
import drug.vokrug.videostreams.StreamStates
import drug.vokrug.videostreams.StreamViewingInfo
import drug.vokrug.videostreams.StreamingDelegate
import drug.vokrug.videostreams.StreamingInfo
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

@UserScope
class VideoStreamUseCasesImpl(
    private val streamsRepository: IVideoStreamRepository,
    private val userUseCases: IUserUseCases,
    private val streamFansUseCases: IStreamFansUseCases,
    private val streamActionsPanelUseCase: IStreamActionsPanelUseCase,
    private val picasso: Picasso,
    private val requests: CompositeDisposable = CompositeDisposable(),
    private var listenStreamUpdatesDisposable: HashMap<Long, Disposable> = HashMap(),
    private var listenMinTtsPriceDisposable: HashMap<Long, Disposable> = HashMap(),
    private val likesHelpers: HashMap<Long, LikesHelper> = HashMap(),
    private val listRequestsDisposables: HashMap<StreamListType, Disposable> = HashMap(),
    private val previewSize: Int,
) : IVideoStreamUseCases, IDestroyable {

    // region private helpers
    private fun updateDonators(streamId: Long, forAllPeriods: Boolean, forAllDonations: Boolean) {
        streamFansUseCases.loadDonatorsForStream(streamId, true)
        // Donators for the stream itself are always reloaded; streamer-wide DAY and MONTH lists
        // only when every period is requested.
        if (!forAllPeriods) return
        // The streamer id is resolved from the first stream info emission, and the subscription is
        // held in requests so destroy can cancel it.
        requests.add(
            IOScheduler.subscribeOnIO(getHosterUserId(streamId).firstElement())
                .subscribeWithLogError { streamerId ->
                    streamFansUseCases.loadDonatorsForStreamer(streamerId!!, true, FansPeriodType.DAY, forAllDonations)
                    streamFansUseCases.loadDonatorsForStreamer(streamerId, true, FansPeriodType.MONTH, forAllDonations)
                }
        )
    }

    /**
     * The repository is updated first, then the likes counter, then the hoster callback runs, so
     * the callback sees the new stream info.
     */
    private fun updateStreamInfo(streamInfo: StreamInfo, updateHosterInfo: () -> Unit) {
        streamsRepository.updateStreamInfo(streamInfo)
        getLikesHelper(streamInfo.id).setNewCount(streamInfo.likesCount)
        updateHosterInfo()
    }

    /**
     * The block runs once, with the first streaming info only, and is cancelled by destroy if it
     * has not run yet.
     */
    private fun withStreamingInfo(block: (StreamingInfo) -> Unit) {
        requests.add(
            getStreamingInfoFlow()
                .firstElement()
                .subscribeWithLogError(block)
        )
    }
    // endregion

    override fun destroy() {
        // Once this composite is disposed, anything added to it later is disposed at once.
        requests.dispose()
        // Iterates over a snapshot of the entries, so the map itself is not traversed while each
        // disposable is disposed.
        listRequestsDisposables.toList().forEach { it.second.dispose() }
        listRequestsDisposables.clear()
        listenStreamUpdatesDisposable.forEach { it.value.dispose() }
        listenStreamUpdatesDisposable.clear()
        listenMinTtsPriceDisposable.forEach { it.value.dispose() }
        listenMinTtsPriceDisposable.clear()
        // Helpers are cleared before the map is emptied; getLikesHelper afterwards starts from an
        // empty map.
        likesHelpers.forEach { it.value.clear() }
        likesHelpers.clear()
    }

    /**
     * The current user id is read once, when the flow is built; streamer messages are rebuilt on
     * every info-message emission and appended after them.
     */
    override fun getCurrentUserStreamerActionsDataFlow(streamId: Long): Flowable<List<StreamInfoMessage>> =
        userUseCases.currentUserId.let { userId ->
            getInfoMessagesListFlow(streamId).map { infoMessages -> infoMessages + getStreamerMessages(userId) }
        }

    /**
     * Blocked state comes before the minimum TTS price; the list is empty when neither value is
     * present.
     */
    private fun getStreamerMessages(streamerId: Long): List<StreamInfoMessage> {
        val mutableList = arrayListOf<StreamInfoMessage>()
        streamActionsPanelUseCase.getBlockFinishTime()?.let { mutableList.add(CurrentUserBlocked(it)) }
        streamsRepository.getMinTtsPrice(streamerId)?.let { mutableList.add(MinTtsPrice(it)) }
        return mutableList
    }

    override fun getChatListFlow(streamId: Long): Flowable<List<IStreamChatMessage>> {
        return streamsRepository.getChatListFlow(streamId)
    }

    /**
     * Each emission is mapped to a new List, so subscribers do not hold the repository's own list
     * instance.
     */
    override fun getStreamPaidListFlow(streamId: Long): Flowable<List<StreamPaid>> = streamsRepository
        .getStreamPaidListFlow(streamId)
        .map { paidsList -> paidsList.toList() }

    /**
     * Emits only the first rating list; completes empty if the flow ends without a value.
     */
    override fun getStreamPaidRatingListMaybe(streamId: Long): Maybe<List<StreamPaidRating>> {
        return getStreamPaidRatingListFlow(streamId).firstElement()
    }

    override fun getStreamPaidRatingListFlow(streamId: Long): Flowable<List<StreamPaidRating>> {
        return streamsRepository.getStreamPaidRatingListFlow(streamId)
    }

    override fun deletePaidsForStream(streamId: Long) {
        streamsRepository.deletePaidsForStream(streamId)
    }

    override fun getHosterUserId(streamId: Long): Flowable<Long?> {
        return getStreamInfoFlow(streamId).map { it.streamerId }
    }

    override fun getInfoMessagesListFlow(streamId: Long): Flowable<List<StreamInfoMessage>> {
        return streamsRepository.getInfoMessagesListFlow(streamId)
    }

    /**
     * Same as getStreamInfoFlow's request, but the placeholder also carries the given streamer.
     */
    override fun addStreamParticipant(streamId: Long, streamerId: Long) {
        requestStreamIfNotExist(StreamInfo(streamId, streamerIds = listOf(streamerId)))
    }

    /**
     * The stream is requested at call time, not at subscription, so the request is made even if
     * the flow is never subscribed.
     */
    override fun getStreamInfoFlow(streamId: Long) =
        streamsRepository.let {
            requestStreamIfNotExist(StreamInfo(streamId))
            it.getStreamInfoFlow(streamId)
        }

    override fun getStreamInfoMaybe(streamId: Long) =
        streamsRepository.let {
            requestStreamIfNotExist(StreamInfo(streamId))
            it.getStreamInfoMaybe(streamId)
        }

    override fun getStreamInfoListFlow(list: List<Long>) = streamsRepository.getStreamInfoListFlow(list)

    override fun getStreamAuthListFlow(list: List<Long>) = streamsRepository.getStreamAuthListFlow(list)

    override fun getStreamAuthMaybe(streamId: Long) = streamsRepository.getStreamAuthFlow(streamId).firstElement()

    override fun getStreamAvailableGiftsFlow(receiverSexIsMale: Boolean, isVipGiftsList: Boolean) =
        streamsRepository.getStreamAvailableGiftsFlow(receiverSexIsMale, isVipGiftsList)

    override fun getStreamHosterInfoFlow(userId: Long) = streamsRepository.getStreamHosterInfoFlow(userId)

    override fun getStreamHosterInfoMaybe(userId: Long) = streamsRepository.getStreamHosterInfoMaybe(userId)

    override fun getStreamMaxViewersCountFlow(streamId: Long) =
        streamsRepository.getStreamMaxViewersCountFlow(streamId)

    override fun getStreamMinTtsPriceFlow(streamId: Long) = streamsRepository.getStreamMinTtsPriceFlow(streamId)

    override fun getStreamViewers(streamId: Long, limit: Long, cursor: String?, onlyVipUsers: Boolean) =
        streamsRepository.getStreamViewers(streamId, limit, cursor, onlyVipUsers)

    override fun getFinishedStreamsIdsFlow() = streamsRepository.finishedStreamsIdsFlow

    override fun getStreamsListFlow(type: StreamListType) = streamsRepository.getStreamsListFlow(type)

    override fun getStreamsListHasMore(type: StreamListType) = streamsRepository.getStreamListHasMore(type)

    override fun getPreviewSize(): Int = previewSize

    // Block finish time is kept in minutes from now
    override fun getStreamingBlockFinishTimeMs(): Long? =
        streamsRepository.streamingAccessState.blockFinishTime?.let {
            // The stored value is a minute offset, so 5 becomes now plus 300000 ms; the result is
            // an absolute epoch time that is fixed at the moment of the call.
            System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(it)
        }

    override fun getInternalEventFlow() = streamsRepository.internalEventsProcessor

    /**
     * Emits only when the viewing state flips, not on every viewing info update.
     */
    override fun getIsWatchingStreamFlow(): Flowable<Boolean> {
        return getStreamViewingInfoFlow()
            .map(::isViewing)
            .distinctUntilChanged()
    }

    override fun getStreamViewingEventsFlow(): Flowable<StreamViewingEvent> {
        return streamsRepository.streamViewingEventsProcessor
    }

    override fun getStreamPicasso(): Picasso = picasso

    /**
     * Falls back to WAITING_PERMISSIONS while the processor holds no value yet.
     */
    override fun getStreamState(): StreamStates = streamsRepository.streamStateProcessor.value
        ?: StreamStates.WAITING_PERMISSIONS

    override fun getStreamStateFlow() = streamsRepository.streamStateProcessor

    override fun dropStreamBanState() {
        // Only the violation error is reset; every other state is left as it is.
        if (streamsRepository.streamStateProcessor.value == StreamStates.STREAM_ERROR_VIOLATION_LIB) {
            streamsRepository.streamStateProcessor.onNext(StreamStates.WAITING_PERMISSIONS)
        }
    }

    override fun getEarnedCashFlow(streamId: Long): Flowable<Long> = streamsRepository.getEarnedCashFlow(streamId)

    override fun getStreamLikesFlow(streamId: Long): Flowable<IStreamEvent> =
        getLikesHelper(streamId).getLikesAnimationFlow()

    override fun addCurrentUserLike(streamId: Long) {
        getLikesHelper(streamId).addCurrentUserLike()
    }

    override fun clearCustomGifts() {
        streamActionsPanelUseCase.clearCustomGifts()
    }

    /**
     * Animation is off for any SDK level listed in the streaming config.
     */
    override fun canShowDiamondGiftAnimation(): Boolean =
        !getStreamingConfig().androidOsWithDisabledGiftAnimation.contains(Build.VERSION.SDK_INT)

    /**
     * The repository's delegate wins; the controller delegate is used only when it is null.
     */
    override fun getStreamerDelegate(): StreamingDelegate =
        streamsRepository.streamingDelegate ?: getStreamingControllerDelegate()

    override fun getStreamingInfoFlow(): Flowable<StreamingInfo> = streamsRepository.streamingInfoFlow

    override fun getStreamViewingInfoFlow(): Flowable<StreamViewingInfo> = streamsRepository.streamViewingInfoFlow

    override fun dropChat(streamId: Long) {
        streamsRepository.dropChat(streamId)
    }

    override fun getActionsFlow(streamerSex: Boolean) =
        streamActionsPanelUseCase.getActionsFlow(streamerSex)

    override fun getSendStreamGiftPurchaseExecutor(
        streamId: Long,
        userId: Long,
        gift: StreamAvailableGift,
        statSource: StreamGiftsStatSource,
        isFromVipTab: Boolean
    ): IPurchaseExecutor = object : IPurchaseExecutor {
        // The store purchase forwards unique, while the wallet path below sends null in its place.
        override fun purchased(): Maybe<IPurchaseExecutor.AnswerType> {
            return sendStreamGift(streamId, userId, gift, statSource, unique, isFromVipTab)
        }

        override fun purchasedFromWallet(costCoins: Int): Maybe<IPurchaseExecutor.AnswerType> {
            return sendStreamGift(streamId, userId, gift, statSource, null, isFromVipTab)
        }
    }

    override fun getSendStreamVotePurchaseExecutor(
        userId: Long,
        streamId: Long,
        superLikeCurrency: Long,
        statSource: String
    ): IPurchaseExecutor = object : IPurchaseExecutor {
        override fun purchased(): Maybe<IPurchaseExecutor.AnswerType> {
            return sendStreamVote(userId, streamId, superLikeCurrency, statSource, unique)
        }

        override fun purchasedFromWallet(costCoins: Int): Maybe<IPurchaseExecutor.AnswerType> {
            return sendStreamVote(userId, streamId, superLikeCurrency, statSource, null)
        }
    }
}
