package drug.vokrug.video.domain

import drug.vokrug.IOScheduler
import drug.vokrug.RxListExtensions
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import drug.vokrug.videostreams.IStreamFansUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.ManageStreamViewingAction
import drug.vokrug.videostreams.ManageStreamingActions
import drug.vokrug.videostreams.StreamChatMessage
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamListType
import drug.vokrug.videostreams.StreamingTypes
import javax.inject.Inject

@UserScope
class VideoStreamUseCasesImpl @Inject constructor(
    private val streamsRepository: IVideoStreamRepository,
    private val userUseCases: IUserUseCases,
    private val streamFansUseCases: IStreamFansUseCases,
    private val requests: io.reactivex.disposables.CompositeDisposable
) : IVideoStreamUseCases, IDestroyable {

    companion object {
        /**
         * Returned when the config has no per-region orders at all.
         */
        private val DEFAULT_STREAMS_LIST = emptyList<StreamListType>()
    }

    /**
     * Keyed by streamId, holding one subscription per stream in each map.
     */
    private var listenStreamUpdatesDisposable = hashMapOf<Long, io.reactivex.disposables.Disposable>()
    private var listenMinTtsPriceDisposable = hashMapOf<Long, io.reactivex.disposables.Disposable>()

    override fun getStreamsListOrder(): List<StreamListType> {
        val streamsListOrder = getStreamingConfig().streamsListOrder
        val currentRegion = userUseCases.getExtendedCurrentUser().regionCode
        val ordersByRegion = streamsListOrder.associate { it.regionCode to it.order }
        return when {
            ordersByRegion.isEmpty() -> DEFAULT_STREAMS_LIST
            // A region code that appears twice keeps its last order. A region with no entry falls
            // back to the "default" entry, which may itself be absent.
            ordersByRegion.containsKey(currentRegion) -> getStreamListType(ordersByRegion[currentRegion])
            else -> getStreamListType(ordersByRegion["default"])
        }
    }

    override fun getSubscribersBeforeStream(): Long {
        return streamsRepository.getSubscribersBeforeStream()
    }

    override fun getTtsListFlow(streamId: Long): io.reactivex.Flowable<List<StreamChatMessage>> {
        val ttsList = with(RxListExtensions) {
            // Messages whose giverId is the current user are dropped. The current user is read
            // again for each message.
            streamsRepository.getChatListFlow(streamId)
                .filterList { it.giverId != userUseCases.getExtendedCurrentUser().id }
        }
        // Sorting by paidTime descending puts the largest first, e.g. paidTimes [5, 0, 9] become
        // [9, 5, 0]. If that first value is not above 0, no message in the list has a positive
        // paidTime.
        return io.reactivex.internal.operators.flowable.FlowableMap(
            ttsList.filter { it.isNotEmpty() },
            { list: List<StreamChatMessage> -> list.sortedBy { tts -> tts.paidTime }.reversed() }
        ).filter { list -> list.first().paidTime > 0 }
    }

    override fun getTtsStateFlow(): io.reactivex.Flowable<TtsFeatureState> {
        return streamsRepository.getTtsStateFlow()
    }

    override fun insertChatMessages(streamId: Long, list: List<StreamChatMessage>) {
        streamsRepository.insertChatMessages(streamId, list)
    }

    /**
     * The first id in streamersIds counts as the owner. An empty list yields false.
     */
    override fun isCurrentUserStreamOwner(streamInfo: StreamInfo): Boolean =
        streamInfo.streamersIds.firstOrNull()?.let { userUseCases.isCurrentUser(it) } ?: false

    override fun isStreamFinished(streamId: Long): Boolean {
        return streamsRepository.getFinishedStreamIds().contains(streamId)
    }

    override fun isStreamFinishedFlow(streamId: Long): io.reactivex.Flowable<Boolean> {
        return streamsRepository.getFinishedStreamsIdsFlow()
            .map { it.contains(streamId) }
    }

    override fun isStreamingEnabled(): Boolean {
        return streamsRepository.getStreamingAccessState().enabled
    }

    /**
     * The first streamer id is the owner. With no streamers the result is false rather than a
     * match.
     */
    override fun isUserStreamOwner(streamInfo: StreamInfo, userId: Long): Boolean {
        val streamOwnerId = streamInfo.streamersIds.firstOrNull() ?: return false
        return streamOwnerId == userId
    }

    override fun listenStreamUpdates(streamId: Long) {
        // The previous subscription for this streamId is disposed before the entry is replaced, so
        // repeated calls keep one live subscription per stream.
        listenStreamUpdatesDisposable[streamId]?.dispose()
        listenStreamUpdatesDisposable[streamId] = streamsRepository.listenStreamUpdates(streamId)
            .withLatestFrom(
                streamFansUseCases.getNeedUpdateFansForAllPeriods(),
                getStreamInfoFlow(streamId)
            ) { streamProfileTime: Long, needUpdateFans: Boolean, streamInfo: StreamInfo ->
                Triple(streamProfileTime, needUpdateFans, streamInfo)
            }
            .onBackpressureBuffer()
            .subscribeWithLogError { (lastStreamInfoUpdate, needUpdateFans, streamInfo) ->
                when {
                    // needUpdateFans takes precedence. Fans time is loaded only when it is false
                    // and lastUpdate is non-zero.
                    needUpdateFans -> {
                        // Stream info is reloaded only when the reported update time differs from
                        // the cached lastUpdate.
                        if (lastStreamInfoUpdate != streamInfo.lastUpdate) {
                            streamsRepository.loadStreamInfo(streamId)
                        }
                    }

                    streamInfo.lastUpdate != 0L -> {
                        streamsRepository.loadFansTime(streamInfo.streamersIds)
                    }
                }
            }

        listenMinTtsPriceDisposable[streamId]?.dispose()
        // Only positive prices are written. The copy changes minTtsPrice and keeps every other
        // field of the latest stream info.
        listenMinTtsPriceDisposable[streamId] = IOScheduler.subscribeOnIO(
            io.reactivex.Flowable.combineLatest(
                getStreamInfoFlow(streamId),
                streamsRepository.listenMinTtsPrice(streamId).startWith(0L)
            ) { streamInfo: StreamInfo, minTtsPrice: Long -> streamInfo to minTtsPrice }
        )
            .filter { (_, minTtsPrice) -> minTtsPrice > 0 }
            .subscribeWithLogError { (streamInfo, minTtsPrice) ->
                streamsRepository.insertStreamInfo(
                    streamInfo.copy(minTtsPrice = minTtsPrice)
                )
            }
    }

    override fun manageStreamViewing(action: ManageStreamViewingAction) {
        val streamViewingInfoFlow = getStreamViewingInfoFlow()
        // Only viewing info whose streamId matches the action's stream is used.
        val viewingInfo = io.reactivex.internal.operators.maybe.MaybeFilter(streamViewingInfoFlow.firstElement()) { info ->
            info.streamId == action.streamId
        }
        val viewingRequest = io.reactivex.internal.operators.maybe.MaybeFlatten(
            viewingInfo.handleMaxViewersError(action),
            { info -> streamsRepository.manageStreamViewing(info, action) }
        )
        requests.add(
            IOScheduler.subscribeOnIO(viewingRequest)
                .subscribeWithLogError(requests) { answer ->
                    streamsRepository.handleStreamViewingAnswer(action, answer)
                }
        )
    }

    override fun manageStreamViewingComment(text: String, diamondAmount: Long, unique: Long) {
        val streamViewingInfoFlow = getStreamViewingInfoFlow()
        // Only viewing info with a non-zero streamId is used to send the comment.
        val viewingInfo = io.reactivex.internal.operators.maybe.MaybeFilter(streamViewingInfoFlow.firstElement()) { info ->
            info.streamId != 0L
        }
        val commentRequest = io.reactivex.internal.operators.maybe.MaybeFlatten(
            viewingInfo,
            { info -> streamsRepository.sendStreamComment(info, text, diamondAmount, unique) }
        )
        requests.add(
            IOScheduler.subscribeOnIO(commentRequest)
                .subscribeWithLogError(requests) { answer ->
                    streamsRepository.handleStreamCommentAnswer(answer)
                }
        )
    }

    override fun manageStreamViewingLike(count: Long) {
        val streamViewingInfoFlow = getStreamViewingInfoFlow()
        // Only viewing info with a non-zero streamId is used to send likes.
        val viewingInfo = io.reactivex.internal.operators.maybe.MaybeFilter(streamViewingInfoFlow.firstElement()) { info ->
            info.streamId != 0L
        }
        val likeRequest = io.reactivex.internal.operators.maybe.MaybeFlatten(
            viewingInfo,
            { info -> streamsRepository.sendStreamLike(info, count) }
        )
        requests.add(
            IOScheduler.subscribeOnIO(likeRequest)
                .subscribeWithLogError(requests) { answer ->
                    streamsRepository.handleStreamLikeAnswer(answer)
                }
        )
    }

    override fun manageStreaming(action: ManageStreamingActions) {
        withStreamingInfo { info ->
            streamsRepository.manageStreaming(info, action)
        }
    }

    override fun manageStreamingAddViewers(newMembers: List<Long>) {
        withStreamingInfo { info ->
            streamsRepository.addStreamingViewers(info, newMembers)
        }
    }

    override fun manageStreamingChangeMinTtsPrice(minTtsPrice: Long) {
        withStreamingInfo { info ->
            streamsRepository.changeMinTtsPrice(info, minTtsPrice)
        }
    }

    override fun manageStreamingInit(type: StreamingTypes, members: List<Long>) {
        withStreamingInfo { info ->
            streamsRepository.initStreaming(info, type, members)
        }
    }

    override fun manageStreamingKickViewer(userId: Long) {
        withStreamingInfo { info ->
            streamsRepository.kickStreamingViewer(info, userId)
        }
    }

    override fun manageStreamingSetCommentsAllowedStatus(userId: Long, status: Boolean) {
        withStreamingInfo { info ->
            streamsRepository.setCommentsAllowedStatus(info, userId, status)
        }
    }

    override fun needAlwaysConfirmLike(): Boolean {
        return getStreamingConfig().needAlwaysConfirmLike
    }

    override fun pauseStreamingController() {
        val streamingController = getStreamingController()
        if (streamingController != null) {
            val session = streamingController.c
            // When j is not set, the call only logs. Only the caller that flips k from false to
            // true proceeds, so repeated or concurrent calls do nothing until k is cleared.
            if (!session.j.get()) {
                zennonia.controller.StreamingController.o.h(2, "Not started!")
            } else if (session.k.compareAndSet(false, true)) {
                session.r.i(bt.f(true), null)
            }
        }
    }

    override fun requestGifts() {
        streamsRepository.requestGifts()
        // Both flags range over true and false, so all four combinations of receiver sex and VIP
        // list are logged.
        val flags = listOf(true, false)
        flags.forEach { receiverSexIsMale ->
            flags.forEach { isVipGiftList ->
                logAnimatedGifts(receiverSexIsMale, isVipGiftList)
            }
        }
    }

    override fun requestIsStreamAvailableMaybe(streamId: Long): io.reactivex.Maybe<Boolean> {
        val isPublished = io.reactivex.internal.operators.maybe.MaybeMap(
            streamsRepository.requestStreamMaybe(streamId),
            { stream -> stream.isPublished }
        )
        // An unpublished stream has its id added to the finished ids that isStreamFinished checks.
        return io.reactivex.internal.operators.maybe.MaybePeek(
            isPublished,
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            { available: Boolean -> if (!available) streamsRepository.addFinishedStreamId(streamId) },
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
    }

}
