/*
 * Acts as the per-user hub for live video stream data. It pairs a server data source for network
 * requests with a local data source for stored stream lists, chats, gifts, paid ratings and auth,
 * and keeps short-lived session state in in-memory BehaviorProcessors. Most methods forward to one
 * of the two sources, and most reads are Flowables from local storage, so the insert and set
 * methods reach observers through those flows. Per-stream processors are created on first use by
 * getOrPut, so a getter and a setter for the same stream id share one processor whichever runs
 * first. Background subscriptions are gathered in requestsDisposable, which destroy releases.
 */
package drug.vokrug.video.data

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import drug.vokrug.video.data.local.toStreamAvailableGift
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.RequestResult
import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.image.ImageUtils
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.data.local.VideoStreamsLocalDataSource
import drug.vokrug.video.data.server.AvailableStreamGiftsRequestResult
import drug.vokrug.video.data.server.StreamListDistanceInfo
import drug.vokrug.video.data.server.StreamViewersRequestArgs
import drug.vokrug.video.data.server.StreamingAccessState
import drug.vokrug.video.data.server.VideoStreamServerDataSource
import drug.vokrug.video.domain.IVideoStreamRepository
import drug.vokrug.video.domain.gifts.GiftTypeByGender
import drug.vokrug.video.domain.gifts.GiftTypeByVip
import drug.vokrug.videostreams.ComplaintOnCommentator
import drug.vokrug.videostreams.ManageStreamViewingAction
import drug.vokrug.videostreams.ManageStreamingActions
import drug.vokrug.videostreams.ManageStreamingViewerActions
import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamChatMessage
import drug.vokrug.videostreams.StreamEarnedCash
import drug.vokrug.videostreams.StreamHosterInfo
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamInfoMessage
import drug.vokrug.videostreams.StreamListType
import drug.vokrug.videostreams.RtcEventTypes
import drug.vokrug.videostreams.StreamListElement
import drug.vokrug.videostreams.StreamStates
import drug.vokrug.videostreams.StreamViewingInfo
import drug.vokrug.videostreams.StreamingDelegate
import drug.vokrug.videostreams.StreamingInfo
import drug.vokrug.videostreams.StreamingTypes
import drug.vokrug.videostreams.TtsState
import drug.vokrug.videostreams.VideoStreamPaid
import drug.vokrug.videostreams.VideoStreamPaidRatingElement
import io.reactivex.processors.PublishProcessor
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.HashMap

@UserScope
class VideoStreamRepository(
    private val serverDataSource: VideoStreamServerDataSource,
    private val localDataSource: VideoStreamsLocalDataSource,
) : IVideoStreamRepository, IDestroyable {

    /**
     * Null until storeLastDistanceInfo is first called; only that method assigns it, because the
     * setter is private.
     */
    override var lastDistanceInfo: StreamListDistanceInfo? = null
        private set
    /**
     * These three properties are plain storage with no logic here; this class never reads them
     * itself, so their meaning depends entirely on the callers that set them.
     */
    override var streamingControllerInstance: Any? = null
    override var streamingDelegate: StreamingDelegate? = null
    override var sessionStartToRenderFrames: Boolean = false

    /**
     * Collects the subscriptions started by requestStreamingAccessState, updateExistingGift and
     * the gift image preloads. After destroy disposes it, RxJava's CompositeDisposable disposes
     * anything added later straight away, so later requests through it are cancelled at once.
     */
    private val requestsDisposable = CompositeDisposable()
    /**
     * Starts in the disposed state so that the first requestGifts call goes ahead. While a gift
     * chain's subscription is not disposed, further calls return early, and a new chain can start
     * only after it reports itself disposed.
     */
    private var requestGiftsDisposable: Disposable = Disposables.disposed()

    /**
     * Holds the ids of finished streams and starts empty; addFinishedStreamId only ever adds to
     * it.
     */
    private val finishedStreams: BehaviorProcessor<Set<Long>> = BehaviorProcessor.createDefault(emptySet())
    /**
     * Maps a stream id to its highest seen viewer count. Entries are created on demand and never
     * removed.
     */
    private val streamMaxViewersCount: MutableMap<Long, BehaviorProcessor<Long>> = HashMap()
    private val streamMinTtsPrice: MutableMap<Long, BehaviorProcessor<Long>> = HashMap()
    /**
     * Every StreamListType is seeded with true, so each list is assumed to have more pages until
     * setStreamListHasMore says otherwise. The getOrPut fallbacks below apply the same default.
     */
    private val streamsListsHasMore: MutableMap<StreamListType, BehaviorProcessor<Boolean>> =
        HashMap<StreamListType, BehaviorProcessor<Boolean>>().apply {
            for (type in StreamListType.values()) {
                put(type, BehaviorProcessor.createDefault(true))
            }
        }
    /**
     * Maps a stream id to its earned-cash stream. The getter creates an entry with a default
     * StreamEarnedCash, while setStreamEarnedCash creates one with no initial value, so the first
     * value a subscriber sees depends on which method ran first.
     */
    private val earnedCurrency: MutableMap<Long, BehaviorProcessor<StreamEarnedCash>> = HashMap()
    /**
     * This processor and the next two are single, repository-wide state rather than per-stream
     * state, and each starts with a default value. Stream state starts at WAITING_PERMISSIONS.
     */
    private val streamingInfoProcessor = BehaviorProcessor.createDefault(StreamingInfo())
    private val streamViewingInfoProcessor = BehaviorProcessor.createDefault(StreamViewingInfo())
    private val streamStateProcessor = BehaviorProcessor.createDefault(StreamStates.WAITING_PERMISSIONS)
    /**
     * A PublishProcessor replays nothing, so subscribers only receive events emitted after they
     * subscribe.
     */
    private val internalEventsProcessor: PublishProcessor<Any> = PublishProcessor.create()
    /**
     * Created with no value, so subscribers wait for the first event. Callers may also swap in a
     * whole new processor through the public setter.
     */
    override var streamViewingEventsProcessor: BehaviorProcessor<RtcEventTypes> = BehaviorProcessor.create()
    /**
     * Starts as StreamingAccessState(true) until requestStreamingAccessState replaces it with the
     * server's answer.
     */
    override var streamingAccessState: StreamingAccessState = StreamingAccessState(true)
    /**
     * Has no initial value, so getTtsStateFlow emits nothing until setTtsState is called.
     */
    private val ttsStateProcessor: BehaviorProcessor<TtsState> = BehaviorProcessor.create()

    /**
     * Seeded from the locally stored counter when the repository is built. setStreamGiftCounter
     * then updates the store and this processor together, so the two stay in step.
     */
    private val giftCounterStateProcessor: BehaviorProcessor<Long> = BehaviorProcessor.createDefault(localDataSource.getStreamGiftsCounter())

    /**
     * Not cached here: every read and write goes straight to the local data source.
     */
    override var showStreamGiftIds: Boolean
        get() = localDataSource.getShowStreamGiftIds()
        set(value) = localDataSource.setShowStreamGiftIds(value)

    /**
     * Builds a new set and emits it rather than changing the current one, so each subscriber gets
     * an unchanging snapshot. A repeated id emits an equal set again; for example, {1, 2} plus 2
     * emits {1, 2} once more.
     */
    override fun addFinishedStreamId(streamId: Long) {
        val set = finishedStreams.value
        // Falls back to a one-element set if the processor holds no value.
        val nonNullSet = if (set == null) {
            setOf(streamId)
        } else {
            set.plus(streamId)
        }
        finishedStreams.onNext(nonNullSet)
    }

    override fun deletePaidsForStream(streamId: Long) = localDataSource.deletePaidsForStream(streamId)

    override fun deleteStreamsList(type: StreamListType) = localDataSource.deleteStreamsList(type)

    override fun destroy() {
        requestsDisposable.dispose()
    }

    override fun dropChat(streamId: Long) = localDataSource.dropChat(streamId)

    override fun getChatListFlow(streamId: Long): Flowable<List<StreamChatMessage>> {
        return localDataSource.getChatListFlow(streamId)
    }

    override fun getEarnedCashFlow(streamId: Long): Flowable<StreamEarnedCash> {
        // Creates the stream's processor on first request, seeded with a default StreamEarnedCash,
        // so subscribers always receive an initial value.
        return earnedCurrency.getOrPut(streamId) { BehaviorProcessor.createDefault(StreamEarnedCash()) }
    }

    override fun getFinishedStreamIds(): Set<Long> {
        // Returns a plain snapshot, or an empty set if the processor holds no value; it does not
        // follow later changes.
        return finishedStreams.value.orEmpty()
    }

    override fun getFinishedStreamsIdsFlow(): Flowable<Set<Long>> {
        return finishedStreams
    }

    override fun getInfoMessagesListFlow(streamId: Long): Flowable<List<StreamInfoMessage>> {
        return localDataSource.getInfoMessagesListFlow(streamId)
    }

    override fun getInternalEventsProcessor(): PublishProcessor<Any> = internalEventsProcessor

    override fun getRecommendedStreamMaybe() = serverDataSource.getRecommendedStreamMaybe()

    override fun getStreamAuthFlow(streamId: Long) = localDataSource.getStreamAuthFlow(streamId)

    override fun getStreamAuthListFlow(list: List<Long>) = localDataSource.getStreamAuthListFlow(list)

    override fun getStreamAvailableGiftsFlow(receiverSexIsMale: Boolean, isVipGiftsList: Boolean): Flowable<List<StreamAvailableGift>> {
        // The local source delivers stored gift records, and mapList converts each element of
        // every emitted list with toStreamAvailableGift.
        return localDataSource.getStreamAvailableGiftsFlow(receiverSexIsMale, isVipGiftsList).mapList { it.toStreamAvailableGift() }
    }

    override fun getStreamExistSingle(streamId: Long): Single<Boolean> {
        return localDataSource.getStreamExistSingle(streamId)
    }

    override fun getStreamGiftCounterFlow(): Flowable<Long> {
        return giftCounterStateProcessor
    }

    override fun getStreamHosterInfoFlow(streamHosterId: Long): Flowable<StreamHosterInfo> {
        return localDataSource.getStreamHosterInfoFlow(streamHosterId)
    }

    override fun getStreamHosterInfoMaybe(streamHosterId: Long): Maybe<StreamHosterInfo> {
        return localDataSource.getStreamHosterInfoMaybe(streamHosterId)
    }

    override fun getStreamIdsListMaybe(type: StreamListType) = localDataSource.getStreamIdsListMaybe(type)

    override fun getStreamInfoFlow(streamId: Long) = localDataSource.getStreamInfoFlow(streamId)

    override fun getStreamInfoListFlow(list: List<Long>): Flowable<List<StreamInfo>> {
        return localDataSource.getStreamInfoListFlow(list)
    }

    override fun getStreamInfoMaybe(streamId: Long): Maybe<StreamInfo> = localDataSource.getStreamInfoMaybe(streamId)

    override fun getStreamListHasMore(streamListType: StreamListType): Flowable<Boolean> {
        // Falls back to true, matching the seeding of streamsListsHasMore, for any type not
        // already present.
        return streamsListsHasMore.getOrPut(streamListType) { BehaviorProcessor.createDefault(true) }
    }

    override fun getStreamMaxViewersCountFlow(streamId: Long): Flowable<Long> {
        // Defaults to 0 for a stream not seen yet. updateStreamInfo later raises it through
        // updateStreamMaxViewersCount.
        return streamMaxViewersCount.getOrPut(streamId) { BehaviorProcessor.createDefault(0L) }
    }

    override fun getStreamMinTtsPriceFlow(streamId: Long): Flowable<Long> {
        // Defaults to 0 until storeStreamMinTtsPrice stores a value for this stream.
        return streamMinTtsPrice.getOrPut(streamId) { BehaviorProcessor.createDefault(0L) }
    }

    override fun getStreamPaidListFlow(streamId: Long): Flowable<List<VideoStreamPaid>> {
        return localDataSource.getStreamPaidList(streamId)
    }

    override fun getStreamPaidRatingListFlow(streamId: Long): Flowable<List<VideoStreamPaidRatingElement>> {
        return localDataSource.getStreamPaidRatingListFlow(streamId)
    }

    override fun getStreamStateProcessor(): BehaviorProcessor<StreamStates> {
        return streamStateProcessor
    }

    /**
     * The Boolean flag is sent to the server as a number: true becomes 1L and false becomes 0L.
     */
    override fun getStreamViewers(
        streamId: Long,
        limit: Long,
        cursor: String?,
        onlyVipUsers: Boolean
    ) = serverDataSource.getStreamViewers(
        StreamViewersRequestArgs(
            streamId = streamId,
            limit = limit,
            cursor = cursor,
            onlyVipUsers = if (onlyVipUsers) 1L else 0L
        )
    )

    /**
     * Returns the processor itself rather than a read-only Flowable, so holders of it can also
     * push values.
     */
    override fun getStreamViewingInfoFlow(): BehaviorProcessor<StreamViewingInfo> {
        return streamViewingInfoProcessor
    }

    override fun getStreamingInfoFlow(): Flowable<StreamingInfo> {
        return streamingInfoProcessor
    }

    override fun getStreamsListFlow(type: StreamListType): Flowable<List<StreamListElement>> {
        return localDataSource.getStreamsListFlow(type)
    }

    override fun getSubscribersBeforeStream(): Long {
        return localDataSource.getSubscribersBeforeStream()
    }

    override fun getTtsStateFlow(): Flowable<TtsState> {
        return ttsStateProcessor
    }

    override fun insertChatMessage(streamId: Long, message: StreamChatMessage) {
        localDataSource.insertChatMessage(streamId, message)
    }

    override fun insertChatMessages(streamId: Long, list: List<StreamChatMessage>) {
        localDataSource.insertChatMessages(streamId, list)
    }

    override fun insertOrUpdateGift(gift: StreamAvailableGift, receiverSexIsMale: Boolean) {
        localDataSource.insertOrUpdateGift(gift)
    }

    override fun insertStreamMessages(streamId: Long, comments: List<StreamChatMessage>, info: List<StreamInfoMessage>) {
        localDataSource.insertStreamMessages(streamId, comments, info)
    }

    override fun insertStreamsList(type: StreamListType, streamsIds: List<Long>, streamInfoList: List<StreamInfo>, streamAuth: List<StreamAuth>) {
        localDataSource.insertStreamsList(
            type,
            streamsIds,
            streamInfoList,
            streamAuth,
        )
    }

    override fun listenGiftUpdates() = serverDataSource.listenGiftUpdates()

    override fun listenMinTtsPrice(streamId: Long) = serverDataSource.listenMinTtsPrice(streamId)

    override fun listenStreamUpdates(streamId: Long) = serverDataSource.listenStreamUpdates(streamId)

    override fun manageStreamViewingCommentMaybe(
        streamId: Long,
        text: String,
        diamondAmount: Long,
        unique: Long
    ) = serverDataSource.manageStreamViewingComment(streamId, text, diamondAmount, unique)

    override fun manageStreamViewingLikeMaybe(streamId: Long, likesCount: Long) =
        serverDataSource.manageStreamViewingLike(streamId, likesCount)

    override fun manageStreamViewingMaybe(streamId: Long, action: ManageStreamViewingAction) =
        serverDataSource.manageStreamViewing(streamId, action)

    override fun manageStreamingAddViewersMaybe(streamId: Long, newMembers: List<Long>) =
        serverDataSource.manageStreamingAddViewers(streamId, newMembers)

    override fun manageStreamingChangeMinTtsPriceMaybe(streamId: Long, minTtsPrice: Long) =
        serverDataSource.manageStreamingChangeMinTtsPrice(streamId, minTtsPrice)

    override fun manageStreamingGetModerators(streamId: Long) =
        serverDataSource.manageStreamingGetModerators(streamId)

    override fun manageStreamingInitMaybe(type: StreamingTypes, members: List<Long>) =
        serverDataSource.manageStreamingInit(type, members)

    override fun manageStreamingMaybe(streamId: Long, action: ManageStreamingActions) =
        serverDataSource.manageStreaming(streamId, action)

    /**
     * Moderator actions go through manageStreamViewingModerateUser, while the streamer versions
     * further down use manageStreamingManageViewer with the same action values. commentsAllowed
     * true maps to ENABLE_COMMENTS and false to DISABLE_COMMENTS.
     */
    override fun manageStreamingModeratorBanCommentsMaybe(
        streamId: Long,
        userId: Long,
        commentsAllowed: Boolean
    ) = serverDataSource.manageStreamViewingModerateUser(
        streamId,
        userId,
        if (commentsAllowed) {
            ManageStreamingViewerActions.ENABLE_COMMENTS
        } else {
            ManageStreamingViewerActions.DISABLE_COMMENTS
        }
    )

    override fun manageStreamingModeratorKickViewerMaybe(streamId: Long, userId: Long) =
        serverDataSource.manageStreamViewingModerateUser(streamId, userId, ManageStreamingViewerActions.KICK_VIEWER)

    /**
     * Chooses the server call by status: true adds the user as a moderator, and false revokes that
     * status.
     */
    override fun manageStreamingSetModeratorStatus(streamId: Long, userId: Long, status: Boolean) =
        if (status) {
            serverDataSource.manageStreamingAddModerator(streamId, userId)
        } else {
            serverDataSource.manageStreamingRevokeModerator(streamId, userId)
        }

    override fun manageStreamingStreamerBanCommentatorMaybe(
        streamId: Long,
        userId: Long,
        commentsAllowed: Boolean
    ) = serverDataSource.manageStreamingManageViewer(
        streamId,
        userId,
        if (commentsAllowed) {
            ManageStreamingViewerActions.ENABLE_COMMENTS
        } else {
            ManageStreamingViewerActions.DISABLE_COMMENTS
        }
    )

    override fun manageStreamingStreamerKickViewerMaybe(streamId: Long, userId: Long) =
        serverDataSource.manageStreamingManageViewer(streamId, userId, ManageStreamingViewerActions.KICK_VIEWER)

    /**
     * Loads all four gift categories in a fixed order: male common, female common, male VIP, then
     * female VIP. andThen starts each one only after the previous completes, and an error stops
     * the steps that follow.
     */
    override fun requestGifts(forceReload: Boolean) {
        // Skips the call if a previous gift chain is still running, so overlapping calls do not
        // start duplicate requests.
        if (!requestGiftsDisposable.isDisposed) {
            return
        }
        requestGiftsDisposable = requestAndUpdateGifts(
            forceReload,
            GiftTypeByGender.MALE,
            GiftTypeByVip.COMMON,
        ).andThen(
            requestAndUpdateGifts(
                forceReload,
                GiftTypeByGender.FEMALE,
                GiftTypeByVip.COMMON,
            )
        ).andThen(
            requestAndUpdateGifts(
                forceReload,
                GiftTypeByGender.MALE,
                GiftTypeByVip.VIP,
            )
        ).andThen(
            requestAndUpdateGifts(
                forceReload,
                GiftTypeByGender.FEMALE,
                GiftTypeByVip.VIP,
            )
        )
            .subscribeWithLogError()
    }

    override fun requestGiftsListMaybe(streamId: Long, limit: Long, offset: Long) =
        serverDataSource.requestGiftsListMaybe(streamId, limit, offset)

    override fun requestStreamListMaybe(
        type: StreamListType,
        limit: Long,
        offset: Long
    ) = serverDataSource.requestStreamListMaybe(type, limit, offset)

    override fun requestStreamMaybe(streamId: Long) = serverDataSource.requestStreamInfo(streamId)

    /**
     * The bound property reference writes each result into streamingAccessState, and the
     * subscription is kept in requestsDisposable so destroy can cancel it.
     */
    override fun requestStreamingAccessState() {
        serverDataSource.requestStreamingAccessState()
            .subscribeWithLogError(this::streamingAccessState::set)
            .storeToComposite(requestsDisposable)
    }

    override fun requestSuperLikesListMaybe(streamId: Long, limit: Long, offset: Long) =
        serverDataSource.requestSuperLikesListMaybe(streamId, limit, offset)

    override fun sendComplaintOnCommentator(complaint: ComplaintOnCommentator) {
        serverDataSource.sendComplaintOnCommentator(complaint)
    }

    override fun sendGiftMaybe(streamId: Long, userId: Long, giftId: Long, unique: Long?) =
        serverDataSource.sendGift(streamId, userId, giftId, unique)

    override fun sendVoteMaybe(
        userId: Long,
        streamId: Long,
        superLikeCurrency: Long,
        unique: Long?
    ) = serverDataSource.sendVote(userId, streamId, superLikeCurrency, unique)

    override fun setStreamAuth(auth: StreamAuth) {
        localDataSource.insert(auth)
    }

    override fun setStreamAuthList(list: List<StreamAuth>) {
        localDataSource.insertAllAuth(list)
    }

    override fun setStreamDiamondRating(streamId: Long, diamondRating: Long) {
        // No-op.
    }

    /**
     * Unlike getEarnedCashFlow, a processor created here has no default; it receives earnedCash at
     * once anyway.
     */
    override fun setStreamEarnedCash(streamId: Long, earnedCash: StreamEarnedCash) {
        earnedCurrency.getOrPut(streamId) { BehaviorProcessor.create() }.onNext(earnedCash)
    }

    /**
     * Persists the counter before emitting it, so an observer that reads the local store on
     * emission sees the new value.
     */
    override fun setStreamGiftCounter(counter: Long) {
        localDataSource.setStreamGiftsCounter(counter)
        giftCounterStateProcessor.onNext(counter)
    }

    override fun setStreamInfoList(list: List<StreamInfo>) {
        localDataSource.insertAllStreams(list)
    }

    override fun setStreamListHasMore(streamListType: StreamListType, hasMore: Boolean) {
        // Uses the same true default as the getter, so a type missing from the map is created
        // before the new value is pushed.
        streamsListsHasMore.getOrPut(streamListType) { BehaviorProcessor.createDefault(true) }.onNext(hasMore)
    }

    override fun setStreamPaid(streamId: Long, streamPaid: VideoStreamPaid) {
        localDataSource.insertStreamPaid(streamId, streamPaid)
    }

    override fun setStreamPaidRatingElement(streamId: Long, paidRatingElement: VideoStreamPaidRatingElement) {
        localDataSource.insertStreamPaidRatingElement(streamId, paidRatingElement)
    }

    override fun setStreamViewingInfo(streamViewingInfo: StreamViewingInfo) {
        streamViewingInfoProcessor.onNext(streamViewingInfo)
    }

    override fun setStreamingInfo(streamingInfo: StreamingInfo) {
        streamingInfoProcessor.onNext(streamingInfo)
    }

    override fun setSubscribersBeforeStream(subscribersCount: Long) {
        localDataSource.setSubscribersBeforeStream(subscribersCount)
    }

    override fun setSubscriptionState(streamerId: Long, state: Boolean) =
        serverDataSource.setSubscriptionState(streamerId, state)

    override fun setTtsState(ttsState: TtsState) {
        ttsStateProcessor.onNext(ttsState)
    }

    override fun storeLastDistanceInfo(distanceInfo: StreamListDistanceInfo) {
        lastDistanceInfo = distanceInfo
    }

    override fun storeStreamMinTtsPrice(streamId: Long, minTtsPrice: Long) {
        // Creates the processor with 0 if needed, then emits the new price, so a later
        // getStreamMinTtsPriceFlow subscriber replays it.
        streamMinTtsPrice.getOrPut(streamId) { BehaviorProcessor.createDefault(0L) }.onNext(minTtsPrice)
    }

    override fun updateExistingGift(gift: StreamAvailableGift, receiverSexIsMale: Boolean) {
        // Keeping the update in requestsDisposable lets destroy cancel it if it is still pending.
        localDataSource.updateExistingGift(gift).storeToComposite(requestsDisposable)
    }

    override fun updateStreamHosterInfo(streamHosterInfo: StreamHosterInfo) {
        localDataSource.insert(streamHosterInfo)
    }

    override fun updateStreamInfo(streamInfo: StreamInfo) {
        // Stores the stream first, then feeds its viewer count into the running maximum kept in
        // memory.
        localDataSource.insert(streamInfo)
        updateStreamMaxViewersCount(streamInfo.id, streamInfo.viewersCount)
    }

    /**
     * This overload pages by distance info instead of by offset, and forwards both to the server
     * source unchanged.
     */
    override fun requestStreamListMaybe(
        type: StreamListType,
        limit: Long,
        distanceInfo: StreamListDistanceInfo
    ) = serverDataSource.requestStreamListMaybe(type, limit, distanceInfo)

    override fun updateExistingGift(gift: StreamAvailableGift) {
        localDataSource.updateExistingGift(gift).storeToComposite(requestsDisposable)
    }

    /**
     * Returns a Completable for one gift category. If gifts for the category are already stored
     * and no reload is forced, the filter empties the Maybe, so the Completable finishes without
     * any server call. A server reply that is not SUCCESS also finishes quietly, with nothing
     * stored.
     */
    private fun requestAndUpdateGifts(
        forceRequestFromServer: Boolean,
        male: GiftTypeByGender,
        vip: GiftTypeByVip,
    ): Completable {
        // The enum values are turned into the two Boolean flags that the local source's count and
        // insert methods take.
        val isMale: Boolean = male == GiftTypeByGender.MALE
        val isVip: Boolean = vip == GiftTypeByVip.VIP
        // Gifts are requested from the server only when none are cached locally or a reload is forced.
        return localDataSource.getStreamAvailableGiftsCount(isMale, isVip)
            .subscribeOnIO()
            .filter { giftsCount -> giftsCount == 0 || forceRequestFromServer }
            .flatMap { serverDataSource.requestAvailableGifts(male, vip) }
            .filter { it.requestResult == RequestResult.SUCCESS }
            .flatMapCompletable { getAvailableGiftsResult: AvailableStreamGiftsRequestResult ->
                val list = getAvailableGiftsResult.list.map { it.id }
                // Starts preloading the small image of each received gift in parallel with the
                // database insert; the chain does not wait for it.
                val disp = ImageUtils.getImagesPreloadDisposable(
                        list,
                        ImageType.GIFT.getSmallType(),
                        ShapeProvider.ORIGINAL
                    )
                // Kept in requestsDisposable so destroy can cancel preloads that are still
                // running.
                requestsDisposable.add(disp)
                // Stores and emits the counter from the server reply before the list insert, so
                // the counter observers update even if the insert fails.
                setStreamGiftCounter(getAvailableGiftsResult.counter)
                // The Completable from this insert becomes the result of the whole step, so the
                // next category in requestGifts starts only after the insert finishes.
                localDataSource.insertAllStreamAvailableGifts(getAvailableGiftsResult.list, isMale, isVip)
            }
    }

    /**
     * Keeps a running maximum. For example, if 40 is stored, a new count of 25 leaves 40 and a new
     * count of 60 emits 60. The first count for a stream is floored at 0, so -1 stores 0.
     */
    private fun updateStreamMaxViewersCount(streamId: Long, viewersCount: Long) {
        // Null both when the stream has no processor and when its processor holds no value.
        val maxViewers = streamMaxViewersCount[streamId]?.value
        if (maxViewers == null) {
            // Puts a new processor in the map, replacing any entry that held no value.
            streamMaxViewersCount[streamId] = BehaviorProcessor.createDefault(maxOf(viewersCount, 0L))
        } else {
            streamMaxViewersCount[streamId]?.onNext(maxOf(viewersCount, maxViewers))
        }
    }
}
