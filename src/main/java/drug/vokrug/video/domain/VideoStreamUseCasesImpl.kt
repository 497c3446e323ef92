/*
 * Maintains the client side of live video streams, both for watching and for broadcasting, on top
 * of one stream repository that holds the cached stream info, chat, paid items, states and the
 * active streaming controller. Viewer actions read the current viewing info, send a request on the
 * IO scheduler, and handleManageStreamViewing writes the answer back into the repository. Streamer
 * actions take a snapshot of StreamingInfo, send a request, and read the info again when the
 * answer arrives; handleManageStreaming applies the answer only if the stream id has not changed
 * in between. Live update and minimum TTS price subscriptions are kept per stream id in maps, and
 * one-shot subscriptions go into a shared CompositeDisposable; destroy disposes both. Stream lists
 * are paged through requestStreamList, which merges each answer into the stored id list.
 */
package drug.vokrug.video.domain

import android.content.Context
import android.media.MediaFormat
import android.util.DisplayMetrics
import com.lannetia.subscriptions.domain.ISubscriptionsRepository
import com.squareup.picasso.Picasso
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.login.ILoginService
import drug.vokrug.server.data.loading.IResourceLoaderUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.data.VipViewersRepository
import drug.vokrug.video.data.server.StreamListDistanceInfo
import drug.vokrug.video.domain.actionspanel.IStreamActionsPanelUseCase
import drug.vokrug.videostreams.IStreamBlockedUseCase
import drug.vokrug.videostreams.IStreamFansUseCases
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases
import drug.vokrug.videostreams.IStreamingGiftStatsUseCases
import drug.vokrug.videostreams.IStreamingGoalsUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamListType
import java.util.HashMap
import android.os.Build
import drug.vokrug.IOScheduler
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.gift.StreamGiftsStatSource
import drug.vokrug.videostreams.FansPeriodType
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamStates
import drug.vokrug.videostreams.StreamViewingInfo
import drug.vokrug.videostreams.StreamingDelegate
import drug.vokrug.videostreams.StreamingInfo
import java.util.concurrent.TimeUnit
import drug.vokrug.RxListExtensions
import drug.vokrug.videostreams.ManageStreamViewingAction
import drug.vokrug.videostreams.ManageStreamingActions
import drug.vokrug.videostreams.StreamChatMessage
import drug.vokrug.videostreams.StreamingTypes
import javax.inject.Inject
import drug.vokrug.mapNotNull
import drug.vokrug.video.presentation.chat.StreamCommentType
import drug.vokrug.video.presentation.chat.StreamCustomEventMessage
import drug.vokrug.videostreams.ComplaintOnCommentator
import drug.vokrug.videostreams.StreamingInternalEvents
import drug.vokrug.videostreams.TtsState
import drug.vokrug.videostreams.VideoStreamPaid
import drug.vokrug.videostreams.VideoStreamPaidRatingElement
import drug.vokrug.videostreams.isErrorState
import drug.vokrug.videostreams.isFatalErrorState
import io.reactivex.processors.BehaviorProcessor
import zennonia.controller.StreamingController
import zennonia.services.StreamingSession
import org.json.JSONObject
import java.util.Objects
import android.util.Log
import drug.vokrug.toStatString
import drug.vokrug.video.data.ViewerRTCEventHandler
import drug.vokrug.videostreams.RtcEventTypes
import drug.vokrug.RequestResult
import drug.vokrug.video.data.server.ManageStreamViewingAnswerComment
import drug.vokrug.video.data.server.ManageStreamViewingAnswerError
import drug.vokrug.video.data.server.ManageStreamViewingAnswerJoin
import drug.vokrug.video.data.server.ManageStreamViewingAnswerLeave
import drug.vokrug.video.data.server.ManageStreamViewingAnswerSubscribe
import drug.vokrug.video.data.server.ManageStreamViewingAnswerWatching
import drug.vokrug.video.data.server.ManageStreamViewingError
import drug.vokrug.video.data.server.ManageStreamViewingRequestResult
import drug.vokrug.video.data.server.ManageStreamingAnswerContinue
import drug.vokrug.video.data.server.ManageStreamingAnswerError
import drug.vokrug.video.data.server.ManageStreamingAnswerGetModerators
import drug.vokrug.video.data.server.ManageStreamingAnswerInfo
import drug.vokrug.video.data.server.ManageStreamingAnswerInit
import drug.vokrug.video.data.server.ManageStreamingAnswerStop
import drug.vokrug.video.data.server.ManageStreamingRequestResult
import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamEarnedCash
import drug.vokrug.videostreams.StreamHosterInfo
import drug.vokrug.videostreams.StreamInfoMessage
import drug.vokrug.videostreams.UserStreamerActionsData
import drug.vokrug.videostreams.firstStreamerId
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.data.server.CommentStreamUpdateAnswer
import drug.vokrug.video.data.server.DiamondRatingChanged
import drug.vokrug.video.data.server.FansTopChanged
import drug.vokrug.video.data.server.FinishedStreamUpdateAnswer
import drug.vokrug.video.data.server.GiftStreamUpdateAnswer
import drug.vokrug.video.data.server.ModerationAction
import drug.vokrug.video.data.server.ModeratorsListChanged
import drug.vokrug.video.data.server.ShowModalDialog
import drug.vokrug.video.data.server.StreamGiftOfferAnswer
import drug.vokrug.video.data.server.StreamGoalChangedAnswer
import drug.vokrug.video.data.server.StreamUpdatesAnswer
import drug.vokrug.video.data.server.SuperLikeStreamUpdateAnswer
import drug.vokrug.video.data.server.UndefinedStreamUpdateAnswer
import drug.vokrug.video.data.server.UserFollowStreamUpdateAnswer
import drug.vokrug.video.data.server.UserJoinedStreamUpdateAnswer
import drug.vokrug.video.data.server.UserModeratedStreamUpdateAnswer
import drug.vokrug.video.data.server.UserBannedStreamUpdateAnswer
import drug.vokrug.video.data.server.VipUserStreamEvent
import drug.vokrug.videostreams.CommentType
import drug.vokrug.videostreams.StreamGiftOfferPlace
import drug.vokrug.videostreams.StreamGiftOfferType
import com.google.gson.Gson
import drug.vokrug.runOnIo
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User
import drug.vokrug.video.data.server.StreamGiftsRequestResult
import drug.vokrug.video.data.server.StreamInfoRequestResult
import drug.vokrug.video.data.server.StreamSuperLikesRequestResult
import drug.vokrug.video.data.server.PaidAnswer
import drug.vokrug.video.data.server.StreamSubscriptionState
import drug.vokrug.video.data.server.StreamsListRequestResult
import drug.vokrug.runAfterDelay
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Named
import zennonia.controller.helpers.StreamViewLayouts
import zennonia.services.AuthData
import zennonia.services.AppInfo

/**
 * Work starts in the constructor: it reads the current user id, reports codec support, requests
 * the streaming access state now and after every relogin, picks the preview size from the screen
 * density, and preloads images for every non-empty gift update. Because listeners are registered
 * there, they stay active until destroy disposes requests.
 */
@UserScope
class VideoStreamUseCasesImpl(
    private val vipViewersRepository: VipViewersRepository,
    private val streamsRepository: IVideoStreamRepository,
    private val userUseCases: IUserUseCases,
    private val balanceRepository: IBalanceRepository,
    private val streamFansUseCases: IStreamFansUseCases,
    private val streamBlockedUseCase: IStreamBlockedUseCase,
    private val streamingGoalsUseCases: IStreamingGoalsUseCases,
    private val giftOffersUseCases: IStreamingGiftOffersUseCases,
    private val streamingGiftStatsUseCases: IStreamingGiftStatsUseCases,
    private val streamActionsPanelUseCase: IStreamActionsPanelUseCase,
    private val resourcesLoaderUseCases: IResourceLoaderUseCases,
    private val configUseCases: IConfigUseCases,
    private val subscriptionsRepository: ISubscriptionsRepository,
    private val picasso: Picasso,
    private val context: Context,
    loginService: ILoginService
) : IVideoStreamUseCases, IDestroyable {

    /**
     * Collects one-shot and long-lived subscriptions that are not tied to a stream id. After
     * destroy disposes it, RxJava's CompositeDisposable disposes any disposable that is added
     * later at once, so requests made after destroy are cancelled immediately.
     */
    private val requests: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Holds at most one live-update subscription per stream id. listenStreamUpdates disposes the
     * old entry before it stores a new one. stopListenStreamUpdates and a finished-stream update
     * dispose the entry but leave it in the map until it is replaced or destroy clears the map.
     */
    private var listenStreamUpdatesDisposable: HashMap<Long, io.reactivex.disposables.Disposable> = HashMap()

    /**
     * Holds the minimum TTS price subscriptions per stream id and follows the same replace and
     * dispose rules as the live-update map.
     */
    private var listenMinTtsPriceDisposable: HashMap<Long, io.reactivex.disposables.Disposable> = HashMap()

    /**
     * One LikesHelper per stream id, created on first use by getLikesHelper. It is cleared and
     * removed when listening stops or the stream finishes, so a later call starts with a fresh
     * helper.
     */
    private val likesHelpers: HashMap<Long, LikesHelper> = HashMap()

    /**
     * Read once at construction. It is used to skip the current user's own join and follow events
     * and as the hoster id in continue answers. getCurrentUserStreamerActionsDataFlow and the TTS
     * paths read the id again instead.
     */
    private val currentUserId: Long

    /**
     * One list request per list type. requestStreamList starts no new request while the stored one
     * is not yet disposed, unless the call resets the list, which disposes the request first.
     */
    private val listRequestsDisposables: HashMap<StreamListType, io.reactivex.disposables.Disposable> = HashMap()

    /**
     * Fixed at construction from the screen density. It becomes the size segment of the preview
     * URLs built in preloadPreviews and is returned by getPreviewSize.
     */
    private val previewSize: Int

    init {
        currentUserId = userUseCases.getCurrentUserId()

        // Reports which audio/video codecs the device offers for decoding and encoding streams
        kotlin.runCatching {
            // Each of AAC, AVC and HEVC is queried once with false and once with true. Each flag
            // is true when at least one matching codec is found; size > 0 and isNotEmpty give the
            // same result.
            UnifyStatistics.clientStreamsHardwareInfo(
                zennonia.codecs.STKEncoder.findSupportedSystemCodecs(MediaFormat.MIMETYPE_AUDIO_AAC, false).size > 0,
                zennonia.codecs.STKEncoder.findSupportedSystemCodecs(MediaFormat.MIMETYPE_VIDEO_AVC, false).size > 0,
                zennonia.codecs.STKEncoder.findSupportedSystemCodecs(MediaFormat.MIMETYPE_VIDEO_HEVC, false).isNotEmpty(),
                zennonia.codecs.STKEncoder.findSupportedSystemCodecs(MediaFormat.MIMETYPE_AUDIO_AAC, true).size > 0,
                zennonia.codecs.STKEncoder.findSupportedSystemCodecs(MediaFormat.MIMETYPE_VIDEO_AVC, true).isNotEmpty(),
                zennonia.codecs.STKEncoder.findSupportedSystemCodecs(MediaFormat.MIMETYPE_VIDEO_HEVC, true).isNotEmpty()
            )
        }.onFailure { throwable ->
            CrashCollector.logException(throwable)
        }

        // Requests the access state once at start-up. The relogin subscription below only covers
        // later logins.
        requestStreamingAccessState()
        // Streaming access is requested again after every relogin
        requests.add(
            loginService.loginState
                    .filter { it == ILoginService.LoginState.RELOGIN }
                    .subscribeWithLogError { requestStreamingAccessState() }
        )
        // DENSITY_HIGH is the 240 dpi bucket. For example, a 240 dpi screen gets previewLowSize
        // and a 320 dpi screen gets previewHighSize. Both values come from the streaming config as
        // it is at construction time.
        previewSize =
                (if (context.resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_HIGH) {
                    getStreamingConfig().previewLowSize
                } else {
                    getStreamingConfig().previewHighSize
                })

        requests.add(
            streamsRepository
                    .listenGiftUpdates()
                    .subscribeWithLogError { gifts ->
                        // An empty gift list is skipped, so no image preload starts for it.
                        if (gifts.isNotEmpty()) {
                            preloadStreamGiftImages(gifts.map { it.id })
                        }
                    }
        )
    }

    // region private helpers
    private fun updateDonators(streamId: Long, forAllPeriods: Boolean, forAllDonations: Boolean) {
        // The per-stream donator list is always reloaded. The streamer-wide reload below runs only
        // when forAllPeriods is true.
        streamFansUseCases.loadDonatorsForStream(streamId, true)
        if (!forAllPeriods) return
        // Takes the first hoster id from the stream info flow on the IO scheduler, then reloads
        // that streamer's donators for the DAY period and the MONTH period, both with the same
        // forAllDonations flag.
        requests.add(
            IOScheduler.subscribeOnIO(getHosterUserId(streamId).firstElement())
                .subscribeWithLogError { streamerId ->
                    streamFansUseCases.loadDonatorsForStreamer(streamerId!!, true, FansPeriodType.DAY, forAllDonations)
                    streamFansUseCases.loadDonatorsForStreamer(streamerId, true, FansPeriodType.MONTH, forAllDonations)
                }
        )
    }

    /**
     * Stores the info first, then passes the server like count to the stream's LikesHelper, and
     * runs the hoster-info callback last, after the stream info is already in the repository.
     */
    private fun updateStreamInfo(streamInfo: StreamInfo, updateHosterInfo: () -> Unit) {
        streamsRepository.updateStreamInfo(streamInfo)
        getLikesHelper(streamInfo.id).setNewCount(streamInfo.likesCount)
        updateHosterInfo()
    }

    /**
     * Runs block once, with the first StreamingInfo the repository emits. If the flow completes
     * without a value, block never runs. The subscription lives in requests.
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
        // Disposes the shared requests first, then every per-type and per-stream subscription, and
        // clears the maps and likes helpers so that nothing is kept for a disposed instance.
        requests.dispose()
        // Iterates over a copy of the map entries, so the clear on the next line cannot interfere
        // with the loop.
        listRequestsDisposables.toList().forEach { it.second.dispose() }
        listRequestsDisposables.clear()
        listenStreamUpdatesDisposable.forEach { it.value.dispose() }
        listenStreamUpdatesDisposable.clear()
        listenMinTtsPriceDisposable.forEach { it.value.dispose() }
        listenMinTtsPriceDisposable.clear()
        likesHelpers.forEach { it.value.clear() }
        likesHelpers.clear()
    }

    /**
     * Recomputes the flags on every info message list. banned and kicked become true once any BAN
     * or KICK message for the user exists. bannedComments follows only the latest BAN_COMMENTS or
     * ALLOW_COMMENTS message: [BAN_COMMENTS, ALLOW_COMMENTS] gives false, and [ALLOW_COMMENTS,
     * BAN_COMMENTS] gives true.
     */
    override fun getCurrentUserStreamerActionsDataFlow(streamId: Long): Flowable<UserStreamerActionsData> =
        userUseCases.getCurrentUserId().let { userId ->
            getInfoMessagesListFlow(streamId).map { infoMessages ->
                UserStreamerActionsData(
                    banned = userId in infoMessages.getUsersWithMessageType(StreamInfoMessage.Type.BAN),
                    bannedComments = infoMessages.lastOrNull {
                        it.userId == userId &&
                            (it.type == StreamInfoMessage.Type.BAN_COMMENTS || it.type == StreamInfoMessage.Type.ALLOW_COMMENTS)
                    }?.type == StreamInfoMessage.Type.BAN_COMMENTS,
                    kicked = userId in infoMessages.getUsersWithMessageType(StreamInfoMessage.Type.KICK)
                )
            }
        }

    override fun getChatListFlow(streamId: Long): Flowable<List<StreamChatMessage>> {
        return streamsRepository.getChatListFlow(streamId)
    }

    /**
     * toList makes a new list from each emitted list, so subscribers do not receive the
     * repository's own list instance.
     */
    override fun getStreamPaidListFlow(streamId: Long): Flowable<List<VideoStreamPaid>> = streamsRepository
        .getStreamPaidListFlow(streamId)
        .map { paidsList -> paidsList.toList() }

    /**
     * Takes only the first emitted rating list. The Maybe completes empty if the flow ends before
     * emitting.
     */
    override fun getStreamPaidRatingListMaybe(streamId: Long): Maybe<List<VideoStreamPaidRatingElement>> {
        return getStreamPaidRatingListFlow(streamId).firstElement()
    }

    override fun getStreamPaidRatingListFlow(streamId: Long): Flowable<List<VideoStreamPaidRatingElement>> {
        return streamsRepository.getStreamPaidRatingListFlow(streamId)
    }

    override fun deletePaidsForStream(streamId: Long) {
        streamsRepository.deletePaidsForStream(streamId)
    }

    /**
     * The hoster is the first id in the stream's streamersIds. The value is null when that set is
     * empty.
     */
    override fun getHosterUserId(streamId: Long): Flowable<Long?> {
        return getStreamInfoFlow(streamId).map { it.firstStreamerId }
    }

    override fun getInfoMessagesListFlow(streamId: Long): Flowable<List<StreamInfoMessage>> {
        return streamsRepository.getInfoMessagesListFlow(streamId)
    }

    /**
     * Seeds a stream that is not cached yet with the known streamer before its info is requested
     * from the server. A stream that is already cached is left unchanged.
     */
    override fun addStreamParticipant(streamId: Long, streamerId: Long) {
        requestStreamIfNotExist(StreamInfo(streamId, streamersIds = setOf(streamerId)))
    }

    /**
     * Asking for the flow may start a server request when the stream is not cached. The returned
     * repository flow then emits once the answer has been stored.
     */
    override fun getStreamInfoFlow(streamId: Long) =
        streamsRepository.let {
            requestStreamIfNotExist(StreamInfo(streamId))
            it.getStreamInfoFlow(streamId)
        }

    /**
     * Same side effect as getStreamInfoFlow. The Maybe reflects whatever the repository holds when
     * it is subscribed.
     */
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

    override fun getFinishedStreamsIdsFlow() = streamsRepository.getFinishedStreamsIdsFlow()

    override fun getStreamsListFlow(type: StreamListType) = streamsRepository.getStreamsListFlow(type)

    override fun getStreamsListHasMore(type: StreamListType) = streamsRepository.getStreamListHasMore(type)

    override fun getPreviewSize(): Int = previewSize

    // Block finish time is kept in minutes from now
    override fun getStreamingBlockFinishTimeMs(): Long? =
        streamsRepository.streamingAccessState.blockFinishTime?.let {
            System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(it)
        }

    /**
     * Keeps only the items on the internal events processor that are StreamingInternalEvents.
     */
    override fun getInternalEventFlow(): Flowable<StreamingInternalEvents> = streamsRepository.getInternalEventsProcessor().ofType(StreamingInternalEvents::class.java)

    /**
     * true only while the viewing state is RUNNING. distinctUntilChanged keeps repeated info
     * updates in the same state from emitting again.
     */
    override fun getIsWatchingStreamFlow(): Flowable<Boolean> {
        return getStreamViewingInfoFlow()
            .map(::isViewing)
            .distinctUntilChanged()
    }

    override fun getStreamViewingEventsFlow(): Flowable<RtcEventTypes> {
        return streamsRepository.streamViewingEventsProcessor
    }

    override fun getStreamPicasso(): Picasso = picasso

    /**
     * The processor has no value before the first state is set, so this falls back to
     * WAITING_PERMISSIONS.
     */
    override fun getStreamState(): StreamStates = streamsRepository.getStreamStateProcessor().value
        ?: StreamStates.WAITING_PERMISSIONS

    override fun getStreamStateFlow() = streamsRepository.getStreamStateProcessor()

    /**
     * Only clears the STREAM_ERROR_VIOLATION_LIB state; other states are kept. It writes to the
     * processor directly, so the error guard in setStreamState does not apply here.
     */
    override fun dropStreamBanState() {
        if (streamsRepository.getStreamStateProcessor().value == StreamStates.STREAM_ERROR_VIOLATION_LIB) {
            streamsRepository.getStreamStateProcessor().onNext(StreamStates.WAITING_PERMISSIONS)
        }
    }

    override fun getEarnedCashFlow(streamId: Long): Flowable<StreamEarnedCash> = streamsRepository.getEarnedCashFlow(streamId)

    override fun getStreamLikesFlow(streamId: Long): Flowable<Pair<Long, Int>> =
        getLikesHelper(streamId).getLikesAnimationFlow()

    override fun addCurrentUserLike(streamId: Long) {
        getLikesHelper(streamId).addCurrentUserLike()
    }

    override fun clearCustomGifts() {
        streamActionsPanelUseCase.clearCustomGifts()
    }

    /**
     * Gift animation is turned off when the device's SDK_INT appears in the configured list; an
     * empty list allows it everywhere.
     */
    override fun canShowDiamondGiftAnimation(): Boolean =
        !getStreamingConfig().androidOsWithDisabledGiftAnimation.contains(Build.VERSION.SDK_INT)

    /**
     * When no delegate is stored, getStreamingControllerDelegate builds one, and that builder also
     * stores it in the repository, so later calls return the same delegate.
     */
    override fun getStreamerDelegate(): StreamingDelegate =
        streamsRepository.streamingDelegate ?: getStreamingControllerDelegate()

    override fun getStreamingInfoFlow(): Flowable<StreamingInfo> = streamsRepository.getStreamingInfoFlow()

    override fun getStreamViewingInfoFlow(): Flowable<StreamViewingInfo> = streamsRepository.getStreamViewingInfoFlow()

    override fun dropChat(streamId: Long) {
        streamsRepository.dropChat(streamId)
    }

    override fun getActionsFlow(streamerSex: Boolean) =
        streamActionsPanelUseCase.getActionsFlow(streamerSex)

    /**
     * The two payment paths differ only in the offer id: a direct purchase passes the executor's
     * unique value, and a wallet purchase passes null.
     */
    override fun getSendStreamGiftPurchaseExecutor(
        streamId: Long,
        userId: Long,
        gift: StreamAvailableGift,
        statSource: StreamGiftsStatSource,
        isFromVipTab: Boolean
    ): IPurchaseExecutor = object : IPurchaseExecutor() {
        override fun purchased(): Maybe<IPurchaseExecutor.AnswerType> {
            return sendStreamGift(streamId, userId, gift, statSource, unique, isFromVipTab)
        }

        override fun purchasedFromWallet(costCoins: Int): Maybe<IPurchaseExecutor.AnswerType> {
            return sendStreamGift(streamId, userId, gift, statSource, null, isFromVipTab)
        }
    }

    /**
     * Same split as for gifts: the executor's unique value for a direct purchase, null when paid
     * from the wallet.
     */
    override fun getSendStreamVotePurchaseExecutor(
        userId: Long,
        streamId: Long,
        superLikeCurrency: Long,
        statSource: String
    ): IPurchaseExecutor = object : IPurchaseExecutor() {
        override fun purchased(): Maybe<IPurchaseExecutor.AnswerType> {
            return sendStreamVote(userId, streamId, superLikeCurrency, statSource, unique)
        }

        override fun purchasedFromWallet(costCoins: Int): Maybe<IPurchaseExecutor.AnswerType> {
            return sendStreamVote(userId, streamId, superLikeCurrency, statSource, null)
        }
    }

    /**
     * Config entries are keyed by region code; if a region appears twice, associate keeps the last
     * entry. With no entries the default order is used. A matching region uses its own order,
     * otherwise the "default" entry does. A missing "default" entry or an unknown list name also
     * gives DEFAULT_STREAMS_LIST.
     */
    override fun getStreamsListOrder(): List<StreamListType> {
        val streamsListOrder = getStreamingConfig().streamsListOrder
        val currentRegion = userUseCases.getExtendedCurrentUser().regionCode
        val ordersByRegion = streamsListOrder.associate { it.regionCode to it.order }
        return when {
            ordersByRegion.isEmpty() -> DEFAULT_STREAMS_LIST
            ordersByRegion.containsKey(currentRegion) -> getStreamListType(ordersByRegion[currentRegion])
            else -> getStreamListType(ordersByRegion["default"])
        }
    }

    override fun getSubscribersBeforeStream(): Long {
        return streamsRepository.getSubscribersBeforeStream()
    }

    /**
     * The list comes from the stream's chat list with the current user's messages dropped, not
     * from a TTS-only source. Empty lists are not emitted, the rest are ordered newest first, and
     * a list is emitted only when its newest time is above zero. For example, times 5, 9 and 7
     * become 9, 7, 5 and are emitted.
     */
    override fun getTtsListFlow(streamId: Long): io.reactivex.Flowable<List<StreamChatMessage>> {
        val ttsList = with(RxListExtensions) {
            streamsRepository.getChatListFlow(streamId)
                .filterList { it.userId != userUseCases.getCurrentUserId() }
        }
        return io.reactivex.internal.operators.flowable.FlowableMap(
            ttsList.filter { it.isNotEmpty() },
            { list: List<StreamChatMessage> -> list.sortedBy { tts -> tts.time }.reversed() }
        ).filter { list -> list.first().time > 0 }
    }

    override fun getTtsStateFlow(): io.reactivex.Flowable<TtsState> {
        return streamsRepository.getTtsStateFlow()
    }

    override fun insertChatMessages(streamId: Long, list: List<StreamChatMessage>) {
        streamsRepository.insertChatMessages(streamId, list)
    }

    /**
     * The owner is the first streamer id. A stream with no streamers has no owner, so the result
     * is false.
     */
    override fun isCurrentUserStreamOwner(streamInfo: StreamInfo): Boolean =
        streamInfo.streamersIds.firstOrNull()?.let { userUseCases.isCurrentUser(it) } ?: false

    /**
     * Reads the finished set once. isStreamFinishedFlow gives the same answer again for every
     * change to the set.
     */
    override fun isStreamFinished(streamId: Long): Boolean {
        return streamsRepository.getFinishedStreamIds().contains(streamId)
    }

    override fun isStreamFinishedFlow(streamId: Long): io.reactivex.Flowable<Boolean> {
        return streamsRepository.getFinishedStreamsIdsFlow()
            .map { it.contains(streamId) }
    }

    override fun isStreamingEnabled(): Boolean {
        return streamsRepository.streamingAccessState.enabled
    }

    override fun isUserStreamOwner(streamInfo: StreamInfo, userId: Long): Boolean {
        val streamOwnerId = streamInfo.streamersIds.firstOrNull() ?: return false
        return streamOwnerId == userId
    }

    /**
     * Replaces any earlier listener for this stream. withLatestFrom drops update batches that
     * arrive before both the fans flag and the stream info have emitted at least once.
     * onBackpressureBuffer keeps every batch until it is handled.
     */
    override fun listenStreamUpdates(streamId: Long) {
        listenStreamUpdatesDisposable[streamId]?.dispose()
        listenStreamUpdatesDisposable[streamId] = streamsRepository.listenStreamUpdates(streamId)
            .withLatestFrom(
                streamFansUseCases.getNeedUpdateFansForAllPeriods(),
                getStreamInfoFlow(streamId)
            ) { updates: List<StreamUpdatesAnswer>, needUpdateFans: Boolean, streamInfo: StreamInfo ->
                Triple(updates, needUpdateFans, streamInfo)
            }
            .onBackpressureBuffer()
            .subscribeWithLogError { updates -> handleStreamUpdates(streamId, updates) }

        // startWith(0) lets combineLatest emit as soon as the stream info arrives. The filter then
        // drops that seed and any non-positive price, so only prices above zero are stored, once
        // for each change of either input.
        listenMinTtsPriceDisposable[streamId]?.dispose()
        listenMinTtsPriceDisposable[streamId] = IOScheduler.subscribeOnIO(
            io.reactivex.Flowable.combineLatest(
                getStreamInfoFlow(streamId),
                streamsRepository.listenMinTtsPrice(streamId).startWith(0L)
            ) { streamInfo: StreamInfo, minTtsPrice: Long -> streamInfo to minTtsPrice }
        )
            .filter { (_, minTtsPrice) -> minTtsPrice > 0 }
            .subscribeWithLogError { (streamInfo, minTtsPrice) ->
                streamsRepository.storeStreamMinTtsPrice(streamInfo.id, minTtsPrice)
            }
    }

    /**
     * A viewing info with stream id 0 means no current stream, so nothing is sent. For JOIN the
     * viewers limit is checked first. The request runs on the IO scheduler, and the answer is
     * handled together with the info that was current when it was sent.
     */
    override fun manageStreamViewing(action: ManageStreamViewingAction) {
        val streamViewingInfoFlow = getStreamViewingInfoFlow()
        // MaybeFilter is RxJava's operator behind filter. It completes empty when the first info
        // fails the check or the flow ends without a value.
        val viewingInfo = io.reactivex.internal.operators.maybe.MaybeFilter(streamViewingInfoFlow.firstElement()) { info ->
            info.streamId != 0L
        }
        // MaybeFlatten is the operator behind flatMap: it runs the server request for the stream
        // and pairs each answer with the viewing info used to send it.
        val viewingRequest = io.reactivex.internal.operators.maybe.MaybeFlatten(
            viewingInfo.handleMaxViewersError(action),
            { info -> streamsRepository.manageStreamViewingMaybe(info.streamId, action).map { answer -> answer to info } }
        )
        requests.add(
            IOScheduler.subscribeOnIO(viewingRequest)
                .subscribeWithLogError(requests) { (answer, info) ->
                    handleManageStreamViewing(action, answer, info)
                }
        )
    }

    /**
     * Same path as manageStreamViewing without the viewers-limit check. The answer is handled as a
     * COMMENT action, so a TIMEOUT leaves the viewing state unchanged.
     */
    override fun manageStreamViewingComment(text: String, diamondAmount: Long, unique: Long) {
        val streamViewingInfoFlow = getStreamViewingInfoFlow()
        val viewingInfo = io.reactivex.internal.operators.maybe.MaybeFilter(streamViewingInfoFlow.firstElement()) { info ->
            info.streamId != 0L
        }
        val commentRequest = io.reactivex.internal.operators.maybe.MaybeFlatten(
            viewingInfo,
            { info -> streamsRepository.manageStreamViewingCommentMaybe(info.streamId, text, diamondAmount, unique).map { answer -> answer to info } }
        )
        requests.add(
            IOScheduler.subscribeOnIO(commentRequest)
                .subscribeWithLogError(requests) { (answer, info) ->
                    handleManageStreamViewing(ManageStreamViewingAction.COMMENT, answer, info)
                }
        )
    }

    /**
     * Sends the like count for the stream being watched. The answer is handled as a LIKE action; a
     * TIMEOUT changes nothing, and an ERROR resets the viewing info.
     */
    override fun manageStreamViewingLike(count: Long) {
        val streamViewingInfoFlow = getStreamViewingInfoFlow()
        val viewingInfo = io.reactivex.internal.operators.maybe.MaybeFilter(streamViewingInfoFlow.firstElement()) { info ->
            info.streamId != 0L
        }
        val likeRequest = io.reactivex.internal.operators.maybe.MaybeFlatten(
            viewingInfo,
            { info -> streamsRepository.manageStreamViewingLikeMaybe(info.streamId, count).map { answer -> answer to info } }
        )
        requests.add(
            IOScheduler.subscribeOnIO(likeRequest)
                .subscribeWithLogError(requests) { (answer, info) ->
                    handleManageStreamViewing(ManageStreamViewingAction.LIKE, answer, info)
                }
        )
    }

    /**
     * Like all streamer actions below, this uses a snapshot of StreamingInfo taken now. The called
     * helper decides from that snapshot whether a request is sent at all.
     */
    override fun manageStreaming(action: ManageStreamingActions) {
        withStreamingInfo { info ->
            manageStreamingAction(action, info)
        }
    }

    override fun manageStreamingAddViewers(newMembers: List<Long>) {
        withStreamingInfo { info ->
            manageStreamingAddViewers(newMembers, info)
        }
    }

    override fun manageStreamingChangeMinTtsPrice(minTtsPrice: Long) {
        withStreamingInfo { info ->
            manageStreamingChangeMinTtsPrice(minTtsPrice, info)
        }
    }

    override fun manageStreamingInit(type: StreamingTypes, members: List<Long>) {
        withStreamingInfo { info ->
            manageStreamingInit(type, members, info)
        }
    }

    override fun manageStreamingKickViewer(userId: Long) {
        withStreamingInfo { info ->
            manageStreamingKickViewer(userId, info)
        }
    }

    override fun manageStreamingSetCommentsAllowedStatus(userId: Long, status: Boolean) {
        withStreamingInfo { info ->
            setCommentsAllowedStatus(userId, status, info)
        }
    }

    override fun needAlwaysConfirmLike(): Boolean {
        return getStreamingConfig().needAlwaysConfirmLike
    }

    /**
     * Without a controller stored in the repository this does nothing.
     */
    override fun pauseStreamingController() {
        streamingController?.pause()
    }

    /**
     * Requests the gift catalogue, then starts preloading for all four combinations of receiver
     * sex and VIP list. Each combination keeps its subscription in requests until destroy.
     */
    override fun requestGifts() {
        streamsRepository.requestGifts()
        val flags = listOf(true, false)
        flags.forEach { receiverSexIsMale ->
            flags.forEach { isVipGiftList ->
                logAnimatedGifts(receiverSexIsMale, isVipGiftList)
            }
        }
    }

    /**
     * A stream counts as available when the answer carries stream info or a streamers list. When
     * it is not available, the stream id is also added to the finished set before the false value
     * reaches the subscriber.
     */
    override fun requestIsStreamAvailableMaybe(streamId: Long): io.reactivex.Maybe<Boolean> {
        val isPublished = io.reactivex.internal.operators.maybe.MaybeMap(
            streamsRepository.requestStreamMaybe(streamId),
            { stream -> hasStreamData(stream) }
        )
        // MaybePeek with only the success callback set works like doOnSuccess. All other callbacks
        // are no-ops.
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

    /**
     * Limit 1 at offset 0 asks for the latest super like and the latest gift. An empty answer list
     * leaves the rating untouched.
     */
    override fun requestLastGiftAndSuperLikeForStream(streamId: Long) {
        requests.add(streamsRepository
            .requestSuperLikesListMaybe(streamId, 1, 0L)
            .map { it.list }
            .filter { it.isNotEmpty() }
            .mapNotNull { it.firstOrNull() }
            .subscribeWithLogError(requests) {
                // The super like answer pairs a user with further data; only the user is used, so
                // the rating element has no amount.
                setSuperLikeSenderRating(streamId, it.first)
            }
        )

        requests.add(streamsRepository
            .requestGiftsListMaybe(streamId, 1, 0L)
            .map { it.list }
            .filter { it.isNotEmpty() }
            .mapNotNull { it.firstOrNull() }
            .subscribeWithLogError(requests) {
                // The gift answer's pair of user and diamond amount is passed on, so this rating
                // element carries the amount.
                setGiftSenderRating(streamId, it.first to it.second)
            }
        )
    }

    /**
     * A reset cancels the pending request, marks the type as having more, deletes the stored list
     * and, for REGION, resets the stored distance info, so paging starts again from the first
     * page.
     */
    override fun requestStreamList(type: StreamListType, reset: Boolean) {
        if (reset) {
            listRequestsDisposables[type]?.dispose()
            streamsRepository.setStreamListHasMore(type, true)
            streamsRepository.deleteStreamsList(type)
            if (type == StreamListType.REGION) {
                streamsRepository.storeLastDistanceInfo(DEFAULT_DISTANCE_INFO)
            }
        }
        // A request that is still running blocks another one. After a reset the disposed request
        // no longer blocks, so a new request goes out.
        if (listRequestsDisposables[type]?.isDisposed == false) {
            return
        }
        // Reads the has-more flag once. Without a reset, a false flag ends the chain empty and
        // nothing is requested. Otherwise the next page is requested on the IO scheduler and
        // merged in handleStreamListResult.
        listRequestsDisposables[type] = streamsRepository.getStreamListHasMore(type)
            .firstElement()
            .filter { hasMore -> reset || hasMore }
            .flatMap { hasMore -> streamListFlowForHasMore(reset, type, hasMore) }
            .subscribeOnIO()
            .subscribeWithLogError { handleStreamListResult(type, it) }
    }

    override fun requestStreamingAccessState() {
        streamsRepository.requestStreamingAccessState()
    }

    override fun resetStreamViewingInfo() {
        // Writes a default StreamViewingInfo, which ends any viewing state kept by the repository.
        streamsRepository.setStreamViewingInfo(StreamViewingInfo())
    }

    override fun resetStreamingController() {
        // Installs a new processor with no initial value. getStreamViewingEventsFlow returns the
        // new processor from then on.
        streamsRepository.streamViewingEventsProcessor = BehaviorProcessor.create()
    }

    override fun resetStreamingInfo() {
        // Writes a default StreamingInfo. Answers to requests sent before the reset are then
        // checked against this new info in handleManageStreaming.
        streamsRepository.setStreamingInfo(StreamingInfo())
    }

    /**
     * With no controller, the caller's start action runs instead of a resume, so the caller
     * decides how a new stream is started.
     */
    override fun resumeStreamingController(startStreamAction: () -> Unit) {
        val streamingController = streamingController
        when {
            streamingController == null -> startStreamAction()
            else -> streamingController.resume()
        }
    }

    override fun sendComplaintOnCommentator(complaint: ComplaintOnCommentator) {
        streamsRepository.sendComplaintOnCommentator(complaint)
    }

    override fun sendTtsToViewers(ttsMessage: StreamChatMessage) {
        ttsMessage.apply {
            // The event gets the current time, the TTS comment type and the text in double quotes.
            val event = StreamCustomEventMessage.TtsMessageEvent(
                System.currentTimeMillis(),
                StreamCommentType.TEXT_TO_SPEECH.type,
                userId,
                "\"$text\"",
                ttsId,
                diamondAmount
            )
            // event.toString() is parsed into a JSONObject and written out again, so it must yield
            // valid JSON; if it does not, JSONObject throws before anything is sent. The event
            // goes through the controller returned by getStreamingController.
            getStreamingController(true).sendCustomEvent(JSONObject(event.toString()).toString())
        }
    }

    /**
     * The sex flag is sent as 1 for true and 0 for false. The event is also marked with the
     * moderator flag.
     */
    override fun sendVipJoinedChatZennoNiaEvent(userId: Long, photoId: Long, nick: String, sex: Boolean, vipLevelCode: Long, isModerator: Boolean) {
        val event = StreamCustomEventMessage.VipJoinChatMessageEvent(
            StreamCommentType.VIP_JOINED_CHAT.type,
            userId,
            photoId,
            nick,
            vipLevelCode,
            if (sex) 1L else 0L,
            isModerator
        )
        getStreamingController(true).sendCustomEvent(JSONObject(event.toString()).toString())
    }

    override fun sendVipJoinedZennoNiaEvent(userId: Long, photoId: Long, sex: Boolean, nick: String, vipLevelCode: Long) {
        // Same encoding as the chat variant, but without a moderator flag and with a different
        // event type, so receivers handle it in processZennoNiaVipJoinEvent.
        val event = StreamCustomEventMessage.VipJoinMessageEvent(
            StreamCommentType.VIP_JOINED.type,
            userId,
            photoId,
            nick,
            if (sex) 1L else 0L,
            vipLevelCode
        )
        getStreamingController(true).sendCustomEvent(JSONObject(event.toString()).toString())
        JSONObject(event.toString()).toString()
    }

    /**
     * Both camera and microphone switches do nothing when no controller is stored.
     */
    override fun setFrontCamera(isUseFrontCamera: Boolean) {
        streamingController?.setFrontCamera(isUseFrontCamera)
    }

    override fun setInternalEvent(event: StreamingInternalEvents) {
        // Pushes the event to every subscriber of getInternalEventFlow.
        streamsRepository.getInternalEventsProcessor().onNext(event)
    }

    override fun setMicrophoneActive(active: Boolean) {
        streamingController?.setMicrophoneActive(active)
    }

    override fun setStreamInfoList(list: List<StreamInfo>) {
        streamsRepository.setStreamInfoList(list)
    }

    override fun setStreamPaid(streamId: Long, streamPaid: VideoStreamPaid) {
        streamsRepository.setStreamPaid(streamId, streamPaid)
    }

    override fun setStreamPaidRatingElement(streamId: Long, paidRatingElement: VideoStreamPaidRatingElement) {
        streamsRepository.setStreamPaidRatingElement(streamId, paidRatingElement)
    }

    /**
     * Rejects the new state when the previous state and the new state are both errors, or when the
     * previous state is a fatal error, whatever the new state is. For example, after a fatal error
     * even WAITING_PERMISSIONS from stopStreamingController is dropped and only logged. Only
     * dropStreamBanState writes past this guard.
     */
    override fun setStreamState(state: StreamStates, reason: String) {
        val previousState: StreamStates? = streamsRepository.getStreamStateProcessor().value
        Objects.toString(state)
        Objects.toString(previousState)
        if (previousState?.isErrorState() == true && state.isErrorState() ||
            previousState?.isFatalErrorState() == true
        ) {
            CrashCollector.logException(Throwable("Stream Error State, reason: $reason"))
            return
        }
        streamsRepository.getStreamStateProcessor().onNext(state)
    }

    override fun setStreamViewingInfo(info: StreamViewingInfo) {
        streamsRepository.setStreamViewingInfo(info)
    }

    override fun setStreamerDelegate(delegate: StreamingDelegate) {
        streamsRepository.streamingDelegate = delegate
    }

    override fun setSubscribersBeforeStream(subscribersCount: Long) {
        streamsRepository.setSubscribersBeforeStream(subscribersCount)
    }

    /**
     * The new state is applied locally first. If the server result is not SUCCESS, the server's
     * subscribed value is applied instead. For example, enabling with a failed answer carrying
     * subscribed = false sets the state back to false.
     */
    override fun setSubscriptionState(userId: Long, enabled: Boolean) {
        userUseCases.setSubscribeState(userId, enabled, false)
        requests.add(streamsRepository.setSubscriptionState(userId, enabled)
            .filter { it.requestResult != RequestResult.SUCCESS }
            .map { it.subscribed }
            .subscribeOnIO()
            .subscribeWithLogError { userUseCases.setSubscribeState(userId, it, false) }
        )
    }

    override fun setTtsState(ttsState: TtsState) {
        streamsRepository.setTtsState(ttsState)
    }

    /**
     * Stops both per-stream subscriptions and drops the likes helper. The disposed entries stay in
     * their maps until listenStreamUpdates replaces them or destroy clears the maps.
     */
    override fun stopListenStreamUpdates(streamId: Long) {
        listenStreamUpdatesDisposable[streamId]?.dispose()
        listenMinTtsPriceDisposable[streamId]?.dispose()
        likesHelpers[streamId]?.clear()
        likesHelpers.remove(streamId)
    }

    /**
     * Stops the controller with the USER end reason. Completed goals are removed only when the
     * streamer ends a stream whose controller existed. The controller is cleared and
     * WAITING_PERMISSIONS is requested through setStreamState, whose guard may drop it.
     */
    override fun stopStreamingController(byStreamer: Boolean) {
        val streamingController = streamingController
        if (streamingController != null) {
            streamingController.stop(StreamingSession.EndReason.USER)
            if (byStreamer) streamingGoalsUseCases.removeCompletedStreamingGoalOnStreamEnd()
        }
        this.streamingController = null
        setStreamState(StreamStates.WAITING_PERMISSIONS, "")
    }

    /**
     * 0 stands for no current stream in the viewing info, matching the filters in the viewing
     * requests.
     */
    private fun getCurrentStreamId(): Long = streamsRepository.getStreamViewingInfoFlow().value?.streamId ?: 0L

    /**
     * A reset starts from an empty list, which makes the next offset 0. Otherwise the stored ids
     * are used, or an empty list when none are stored.
     */
    private fun getCurrentStreamsList(reset: Boolean, type: StreamListType) =
        if (reset)
            io.reactivex.Maybe.just(emptyList<Long>())
        else
            streamsRepository.getStreamIdsListMaybe(type).switchIfEmpty(io.reactivex.Maybe.just(emptyList<Long>()))

    /**
     * Non-private streams always allow joining. Private ones allow it only while viewersCount is
     * below the configured limit: with a limit of 10, 9 viewers gives true and 10 gives false.
     */
    private fun getJoiningAllowedMaybe(streamId: Long) =
        getStreamInfoMaybe(streamId).map { streamInfo ->
            streamInfo.type != StreamingTypes.PRIVATE.value ||
                streamInfo.viewersCount < getStreamingConfig().privateStreamViewersLimit
        }

    /**
     * Creates the helper on first use, so callers never get null. A helper for a stopped stream
     * can be recreated this way.
     */
    private fun getLikesHelper(streamId: Long): LikesHelper =
        likesHelpers.getOrPut(streamId) { LikesHelper() }

    /**
     * One unknown name makes the whole list fall back to the default order, not just that entry.
     */
    private fun getStreamListType(list: List<String>?): List<StreamListType> =
        try {
            list?.map { StreamListType.valueOf(it) } ?: DEFAULT_STREAMS_LIST
        } catch (e: IllegalArgumentException) {
            DEFAULT_STREAMS_LIST
        }

    /**
     * The delegate reads the current stream id lazily through the lambda, so it follows later
     * changes to the viewing info.
     */
    private fun getStreamViewingControllerDelegate(): ViewerRTCEventHandler =
        ViewerRTCEventHandler { getCurrentStreamId() }.apply {
            onSessionDidEndFunc = streamsRepository.streamViewingEventsProcessor::onNext
            // A state change is forwarded only while the current event is STREAM_PAUSED or
            // CONNECTION_LOST, or when the new state is LEAVE_CHANNEL; other changes are not
            // forwarded.
            onSessionStateChangedFunc = { state: RtcEventTypes ->
                val currentState = streamsRepository.streamViewingEventsProcessor.value
                if (currentState in arrayOf(RtcEventTypes.STREAM_PAUSED, RtcEventTypes.CONNECTION_LOST) ||
                    state == RtcEventTypes.LEAVE_CHANNEL
                ) {
                    streamsRepository.streamViewingEventsProcessor.onNext(state)
                }
            }
            onSessionStartToRenderFramesFunc = streamsRepository.streamViewingEventsProcessor::onNext
            onConnectionLostFunc = streamsRepository.streamViewingEventsProcessor::onNext
            onConnectionRestoreFunc = streamsRepository.streamViewingEventsProcessor::onNext
            // The ordinal decides the branch: 3 emits STREAM_PAUSED, 4 emits JOIN_CHANNEL, and 6
            // sends the payload to custom event parsing. Other ordinals are ignored, and
            // reordering the enum changes which events reach these branches.
            onUserEventReceivedFunc = { _, eventType, event ->
                // dispatched by the position of the event type in its enum
                when (eventType.ordinal) {
                    3 -> streamsRepository.streamViewingEventsProcessor.onNext(RtcEventTypes.STREAM_PAUSED)
                    4 -> streamsRepository.streamViewingEventsProcessor.onNext(RtcEventTypes.JOIN_CHANNEL)
                    6 -> processCustomZennoNiaEvent(event)
                }
            }
        }

    /**
     * Emits null when the stream has no streamer or the streamer is not in the shared user store.
     */
    private fun getStreamerSexIsMaleFlow(streamId: Long) =
        getStreamInfoFlow(streamId).map { streamInfo ->
            streamInfo.streamersIds.firstOrNull()?.let { userUseCases.getSharedUser(it)?.sex }
        }

    /**
     * Unlike the flow version, an unknown sex gives an empty Maybe, so callers do nothing in that
     * case.
     */
    private fun getStreamerSexIsMaleMaybe(streamId: Long) =
        getStreamInfoMaybe(streamId).flatMap { streamInfo ->
            val sex = streamInfo.streamersIds.firstOrNull()?.let { userUseCases.getSharedUser(it)?.sex }
            if (sex == null) io.reactivex.Maybe.empty<Boolean>() else io.reactivex.Maybe.just(sex)
        }

    /**
     * A missing or unparsable config entry gives a StreamingConfig with default values, so callers
     * always get a config.
     */
    private fun getStreamingConfig(): StreamingConfig =
        configUseCases.getJson(Config.VIDEO_STREAM, StreamingConfig::class.java) ?: StreamingConfig()

    /**
     * The controller lives in the repository rather than in this class, so every holder of the
     * repository sees the same instance. If the stored object is not a StreamingController, the
     * cast gives null.
     */
    private var streamingController: StreamingController?
        get() = streamsRepository.streamingControllerInstance as? StreamingController
        set(value) {
            streamsRepository.streamingControllerInstance = value
        }

    /**
     * Each call builds a new delegate and, through the setStreamerDelegate call at the end,
     * replaces the stored one.
     */
    private fun getStreamingControllerDelegate(): StreamingDelegate =
        StreamingDelegate().apply {
            // The end of a session is logged with the state's stat string and then passed through
            // setStreamState, so its error guard applies.
            onSessionDidEndFunc = { state, reason ->
                UnifyStatistics.clientStreamCloseReason(
                    getCurrentStreamId().toString(),
                    "streaming",
                    "handler_" + state.toStatString()
                )
                setStreamState(state, reason)
            }
            onConnectionRestoreFunc = {
                setInternalEvent(StreamingInternalEvents.CONNECTION_RESTORED)
            }
            onConnectionLostFunc = {
                Log.e("STREAMING_DD", "onConnectionLost")
                UnifyStatistics.clientStreamCloseReason(
                    getCurrentStreamId().toString(),
                    "streaming",
                    "handler_connection_lost"
                )
                setInternalEvent(StreamingInternalEvents.CONNECTION_LOST)
            }
            onSessionStartToRenderFramesFunc = {
                Log.e("STREAMING_DD", "onSessionStartToRenderFrames")
                setInternalEvent(StreamingInternalEvents.START_RENDERING)
            }
            setStreamerDelegate(this)
        }

    private fun List<StreamInfoMessage>.getUsersWithMessageType(type: StreamInfoMessage.Type): List<Long> =
        this.filter { it.type == type }.map { it.userId }

    /**
     * Results are handled in this order: request errors, then timeouts, then the answer type. On
     * ERROR the info is set to ERROR and then reset right away, so observers may see ERROR only
     * briefly before the default info.
     */
    private fun handleManageStreamViewing(
        action: ManageStreamViewingAction,
        requestAnswer: ManageStreamViewingRequestResult,
        info: StreamViewingInfo
    ) {
        val answer = requestAnswer.manageStreamViewingAnswer
        when {
            requestAnswer.requestResult == RequestResult.ERROR -> {
                streamsRepository.setStreamViewingInfo(info.copy(state = StreamViewingInfo.StreamViewingState.ERROR))
                UnifyStatistics.clientStreamCloseReason(info.streamId.toString(), "view", "server_error")
                resetStreamViewingInfo()
            }
            // A timeout ends the viewing only for JOIN and RELOGIN_SUBSCRIBE. For comments, likes
            // and the other actions it is ignored.
            requestAnswer.requestResult == RequestResult.TIMEOUT -> {
                when (action) {
                    ManageStreamViewingAction.JOIN,
                    ManageStreamViewingAction.RELOGIN_SUBSCRIBE -> {
                        streamsRepository.setStreamViewingInfo(info.copy(state = StreamViewingInfo.StreamViewingState.ERROR))
                        UnifyStatistics.clientStreamCloseReason(info.streamId.toString(), "view", "server_timeout")
                        resetStreamViewingInfo()
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
            else -> {
                when (answer) {
                    is ManageStreamViewingAnswerJoin -> {
                        // A successful join stores everything the viewer screen reads: stream
                        // info, initial likes, auth, hoster info, RUNNING state, follow state,
                        // followers count, goal, gift counter, TTS price, custom gifts and VIP
                        // viewers.
                        val hosterId = answer.streamInfo.firstStreamerId
                        streamsRepository.updateStreamInfo(answer.streamInfo)
                        getLikesHelper(answer.streamInfo.id).setInitCount(answer.streamInfo.likesCount)
                        val auth = StreamAuth(answer.streamInfo.id, answer.uuid, answer.token)
                        streamsRepository.setStreamAuth(auth)
                        val hosterInfo = StreamHosterInfo(hosterId, answer.commentBlocked, answer.withdrawalRate)
                        streamsRepository.updateStreamHosterInfo(hosterInfo)
                        streamsRepository.setStreamViewingInfo(info.copy(state = StreamViewingInfo.StreamViewingState.RUNNING))
                        userUseCases.setSubscribeState(hosterId, answer.isSubscribed, true) // handle follow state when join response came
                        userUseCases.setFollowersCount(hosterId, answer.followersCount)
                        streamingGoalsUseCases.setStreamerGoal(hosterId, answer.userGoal)
                        streamsRepository.setStreamGiftCounter(answer.giftCounter)
                        streamsRepository.storeStreamMinTtsPrice(answer.streamInfo.id, answer.minTtsPrice)
                        streamActionsPanelUseCase.setCustomGifts(answer.actionPanelCustomGifts)
                        vipViewersRepository.setVipViewers(answer.vipViewers)
                    }
                    is ManageStreamViewingAnswerSubscribe -> {
                        streamsRepository.updateStreamInfo(answer.streamInfo)
                    }
                    is ManageStreamViewingAnswerWatching -> {
                        // Goes through updateStreamInfo so the like count is also refreshed. The
                        // hoster info is then replaced from the answer.
                        updateStreamInfo(answer.streamInfo) {
                            streamsRepository.updateStreamHosterInfo(
                                StreamHosterInfo(
                                    answer.streamInfo.firstStreamerId,
                                    answer.commentBlocked,
                                    answer.withdrawalRate
                                )
                            )
                        }
                        vipViewersRepository.setVipViewers(answer.vipViewers)
                    }
                    is ManageStreamViewingAnswerComment -> {
                        // A null balance in the answer leaves the stored balance as it is.
                        answer.balance?.let { balanceRepository.storeBalance(it) }
                        updateStreamInfo(answer.streamInfo) {
                            val hosterId = answer.streamInfo.firstStreamerId
                            // only the comment blocking flag changes, the rest of the hoster info is kept
                            requests.add(
                                streamsRepository.getStreamHosterInfoMaybe(hosterId)
                                    .subscribeWithLogError { hosterInfo ->
                                        streamsRepository.updateStreamHosterInfo(
                                            hosterInfo.copy(commentBlocked = answer.commentBlocked)
                                        )
                                    }
                            )
                        }
                    }
                    is ManageStreamViewingAnswerLeave -> {
                        streamsRepository.updateStreamInfo(answer.streamInfo)
                        resetStreamViewingInfo()
                    }
                    is ManageStreamViewingAnswerError -> {
                        val error = answer.error
                        // An error code with no matching enum value gives null and is logged as
                        // server_unknown_error.
                        val errorCode = ManageStreamViewingError.values().firstOrNull {
                            it.code == error
                        }
                        UnifyStatistics.clientStreamCloseReason(
                            getCurrentStreamId().toString(),
                            "view",
                            errorCode?.toStatString() ?: "server_unknown_error"
                        )
                        // Only FINISHED also marks the stream as finished, and only
                        // PRIVACY_VIOLATION maps to ERROR_SLOTS_OVER. Every other code gives
                        // ERROR.
                        val state = when (answer.error) {
                            ManageStreamViewingError.SERVER_ERROR_FINISHED.code -> {
                                streamsRepository.addFinishedStreamId(info.streamId)
                                StreamViewingInfo.StreamViewingState.FINISHED
                            }
                            ManageStreamViewingError.SERVER_ERROR_RESERVED.code -> StreamViewingInfo.StreamViewingState.ERROR
                            ManageStreamViewingError.SERVER_ERROR_PRIVACY_VIOLATION.code -> StreamViewingInfo.StreamViewingState.ERROR_SLOTS_OVER
                            ManageStreamViewingError.SERVER_ERROR_BLACK_LIST_BLOCK.code -> StreamViewingInfo.StreamViewingState.ERROR
                            else -> StreamViewingInfo.StreamViewingState.ERROR
                        }
                        streamsRepository.setStreamViewingInfo(info.copy(state = state))
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }

    private fun handleManageStreaming(
        action: ManageStreamingActions,
        answer: ManageStreamingRequestResult,
        infoWhenRequest: StreamingInfo,
        currentInfo: StreamingInfo
    ) {
        // The answer is dropped when the current stream changed after the request. For example, a
        // request sent for stream 5 whose answer arrives while stream 7 is current does nothing.
        // For INIT, both infos are the ones from before the stream was created.
        if (infoWhenRequest.streamId == currentInfo.streamId) {
            val receivedAnswer = answer.manageStreamingAnswer
            when {
                // Same pattern as viewing errors: the ERROR state is written and then replaced at
                // once by a default StreamingInfo.
                answer.requestResult == RequestResult.ERROR -> {
                    UnifyStatistics.clientStreamCloseReason(
                        currentInfo.streamId.toString(),
                        "streaming",
                        "server_error"
                    )
                    streamsRepository.setStreamingInfo(infoWhenRequest.copy(state = StreamingInfo.StreamingState.ERROR))
                    resetStreamingInfo()
                }
                // A timeout is fatal only for INIT and RELOGIN_SUBSCRIBE. All other actions are
                // listed explicitly and ignored.
                answer.requestResult == RequestResult.TIMEOUT -> {
                    when (action) {
                        ManageStreamingActions.CONTINUE,
                        ManageStreamingActions.STOP,
                        ManageStreamingActions.VIEWER_MODERATION,
                        ManageStreamingActions.ADD_MODERATOR,
                        ManageStreamingActions.REMOVE_MODERATOR,
                        ManageStreamingActions.GET_MODERATORS,
                        ManageStreamingActions.TTS_PRICE,
                        ManageStreamingActions.ADD_VIEWERS -> {
                            // do nothing
                        }
                        ManageStreamingActions.RELOGIN_SUBSCRIBE,
                        ManageStreamingActions.INIT -> {
                            UnifyStatistics.clientStreamCloseReason(
                                currentInfo.streamId.toString(),
                                "streaming",
                                "server_timeout"
                            )
                            streamsRepository.setStreamingInfo(infoWhenRequest.copy(state = StreamingInfo.StreamingState.ERROR))
                            resetStreamingInfo()
                        }
                    }
                }
                else -> {
                    when (receivedAnswer) {
                        is ManageStreamingAnswerStop -> {
                            // The stopped stream goes into the finished set before the streaming
                            // info is reset.
                            streamsRepository.addFinishedStreamId(infoWhenRequest.streamId)
                            resetStreamingInfo()
                        }
                        is ManageStreamingAnswerInit -> {
                            streamsRepository.setStreamAuth(receivedAnswer.auth)
                            streamsRepository.updateStreamInfo(receivedAnswer.streamInfo)
                            // The state becomes ACTIVE with the id the server assigned, which
                            // enables CONTINUE, kick, add-viewers and comment moderation.
                            streamsRepository.setStreamingInfo(StreamingInfo(state = StreamingInfo.StreamingState.ACTIVE, streamId = receivedAnswer.streamInfo.id))
                            getLikesHelper(receivedAnswer.streamInfo.id).setInitCount(receivedAnswer.streamInfo.likesCount)
                        }
                        is ManageStreamingAnswerContinue -> {
                            streamsRepository.updateStreamInfo(receivedAnswer.streamInfo)
                            getLikesHelper(receivedAnswer.streamInfo.id).setNewCount(receivedAnswer.streamInfo.likesCount)
                            updateEarnedCurrencyBalance(receivedAnswer.streamInfo.id, StreamEarnedCash(receivedAnswer.balance, receivedAnswer.earnedWithdraw))
                            // The streamer's own hoster info is rebuilt with the current user id
                            // and comments unblocked.
                            streamsRepository.updateStreamHosterInfo(StreamHosterInfo(id = currentUserId, commentBlocked = false, withdrawalRate = receivedAnswer.withdrawalRate))
                            userUseCases.setFollowersCount(currentUserId, receivedAnswer.followersCount)
                            vipViewersRepository.setVipViewers(receivedAnswer.vipViewers)
                        }
                        is ManageStreamingAnswerInfo -> {
                            streamsRepository.updateStreamInfo(receivedAnswer.streamInfo)
                        }
                        is ManageStreamingAnswerError -> {
                            // An error value of 1 gives RESTRICT_ERROR and the age restriction
                            // stat tag; any other value gives ERROR and server_stream_not_found.
                            // Either way the access state is requested again.
                            val (newState, errorResult) =
                                if (receivedAnswer.error == 1L) {
                                    StreamingInfo.StreamingState.RESTRICT_ERROR to "server_age_restriction"
                                }
                                else {
                                    StreamingInfo.StreamingState.ERROR to "server_stream_not_found"
                                }
                            UnifyStatistics.clientStreamCloseReason(
                                getCurrentStreamId().toString(),
                                "streaming",
                                errorResult
                            )
                            streamsRepository.setStreamingInfo(infoWhenRequest.copy(state = newState))
                            requestStreamingAccessState()
                        }
                        is ManageStreamingAnswerGetModerators -> {
                            streamsRepository.updateStreamInfo(receivedAnswer.streamInfo)
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            }
        }
    }

    // On join the stream info is passed on only when joining the stream is allowed
    private fun Maybe<StreamViewingInfo>.handleMaxViewersError(action: ManageStreamViewingAction): Maybe<StreamViewingInfo> {
        // Actions other than JOIN pass through unchanged.
        if (action != ManageStreamViewingAction.JOIN) {
            return this
        }
        // When joining is not allowed, the info is marked ERROR_SLOTS_OVER and the chain completes
        // empty, so no join request is sent.
        return this
            .flatMap { streamViewingInfo ->
                getJoiningAllowedMaybe(streamViewingInfo.streamId)
                    .map { allowed -> streamViewingInfo to allowed }
            }
            .doOnSuccess { (streamViewingInfo, allowed) ->
                if (!allowed) {
                    streamsRepository.setStreamViewingInfo(
                        streamViewingInfo.copy(state = StreamViewingInfo.StreamViewingState.ERROR_SLOTS_OVER)
                    )
                }
            }
            .filter { it.second }
            .map { it.first }
    }

    /**
     * The same test that getIsWatchingStreamFlow uses.
     */
    fun isViewing(it: StreamViewingInfo): Boolean = it.state == StreamViewingInfo.StreamViewingState.RUNNING

    // Marks the viewing as failed by the viewers limit when joining is not allowed.
    private fun handleJoiningAllowed(pair: Pair<StreamViewingInfo, Boolean>) {
        val (info, joiningAllowed) = pair
        if (joiningAllowed) return
        streamsRepository.setStreamViewingInfo(
            info.copy(state = StreamViewingInfo.StreamViewingState.ERROR_MAX_VIEWERS)
        )
    }

    private fun handleOfferUpdate(answer: StreamGiftOfferAnswer): Unit = with(answer) {
        // For type None only an existing gift is updated. Other types insert or update the gift in
        // the list that matches the current streamer's sex.
        gift?.let { selectedGift ->
            when (giftType) {
                StreamGiftOfferType.None -> {
                    streamsRepository.updateExistingGift(selectedGift)
                }

                else -> {
                    insertOrUpdateGiftForCurrentStreamer(selectedGift)
                }
            }
        }
        gift?.let { streamActionsPanelUseCase.updateCustomGifs(it) }
        // Type None stops here, after the custom gift update, so no offer is set or removed for
        // it.
        if (giftType == StreamGiftOfferType.None) return
        val offerPlace = when (giftType) {
            StreamGiftOfferType.Exclusive,
            StreamGiftOfferType.ExclusiveDefaultPreview -> StreamGiftOfferPlace.Exclusive
            StreamGiftOfferType.Instant -> StreamGiftOfferPlace.Instant
            StreamGiftOfferType.Badge -> StreamGiftOfferPlace.Badge
            else -> throw NoWhenBranchMatchedException()
        }
        when (updateType) {
            is StreamGiftOfferAnswer.UpdateType.CreateOrUpdate -> {
                // A CreateOrUpdate without a gift returns before setOffer. The preview is hidden
                // only for ExclusiveDefaultPreview, which shares the Exclusive place with
                // Exclusive.
                giftOffersUseCases.setOffer(
                    place = offerPlace,
                    gift = gift ?: return,
                    showPreview = giftType != StreamGiftOfferType.ExclusiveDefaultPreview,
                    offerFinishDate = updateType.finishDate
                )
            }
            StreamGiftOfferAnswer.UpdateType.Remove -> {
                giftOffersUseCases.removeOffer(offerPlace)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun insertOrUpdateGiftForCurrentStreamer(gift: StreamAvailableGift) {
        // Uses the stream being watched. When the streamer's sex is unknown,
        // getStreamerSexIsMaleMaybe is empty and the gift is not stored.
        requests.add(
            getStreamerSexIsMaleMaybe(getCurrentStreamId())
                .let { IOScheduler.subscribeOnIO(it) }
                .subscribeWithLogError { isMaleSex -> streamsRepository.insertOrUpdateGift(gift, isMaleSex) }
        )
    }

    // Turns a batch of stream updates into chat and info messages and applies their side effects.
    private fun handleStreamUpdates(streamId: Long, updates: Triple<List<StreamUpdatesAnswer>, Boolean, StreamInfo>) {
        // Each answer gets its own current time, and every message uses that time plus 1. Chat and
        // info messages are collected and written together at the end.
        val (answers, donatorsFlag, streamInfo) = updates
        val infoMessages = ArrayList<StreamInfoMessage>()
        val chatMessages = ArrayList<StreamChatMessage>()
        for (answer in answers) {
            val time = System.currentTimeMillis()
            // The sender is stored as a shared user for every answer, including answers that are
            // skipped below.
            userUseCases.setSharedUser(answer.user)
            when (answer) {
                is CommentStreamUpdateAnswer -> {
                    if (answer.commentType == CommentType.TEXT_TO_SPEECH) {
                        // blockingFirst makes this thread wait until the hoster id flow emits.
                        val hosterUserId = getHosterUserId(streamId).blockingFirst()
                        // Text to speech comments are shown to the hoster only
                        if (hosterUserId != userUseCases.getCurrentUserId()) continue
                    }
                    // Chat messages from updates get id 0. TTS comments reach this point only on
                    // the hoster's device.
                    chatMessages.add(
                        StreamChatMessage(
                            0L,
                            answer.userId,
                            answer.commentType,
                            time + 1L,
                            answer.text,
                            answer.idTtsContent,
                            answer.diamondAmount
                        )
                    )
                }
                is SuperLikeStreamUpdateAnswer -> {
                    // A super like is stored without a gift id, with the currency sent by the
                    // server.
                    setStreamPaid(
                        streamId,
                        VideoStreamPaid(
                            answer.userId,
                            answer.nick,
                            null,
                            time + 1L,
                            VideoStreamPaid.Type.SUPER_LIKE,
                            answer.currency
                        )
                    )
                }
                is GiftStreamUpdateAnswer -> {
                    // The final flag is true when the sender's VIP level code is above the code of
                    // NONE.
                    val paid = VideoStreamPaid(
                        answer.userId,
                        answer.nick,
                        answer.giftId,
                        time + 1L,
                        VideoStreamPaid.Type.GIFT,
                        answer.currency,
                        answer.animationId,
                        answer.source,
                        answer.vipLevelCode > UserVipLevel.NONE.levelCode
                    )
                    setStreamPaid(streamId, paid)
                }
                is FinishedStreamUpdateAnswer -> {
                    // The earned cash is stored and the stream marked finished. The stream's own
                    // subscriptions are disposed while the loop continues, so the rest of this
                    // batch is still processed and inserted.
                    updateEarnedCurrencyBalance(
                        streamId,
                        StreamEarnedCash(answer.earnedCoins, answer.earnedWithdraw)
                    )
                    streamsRepository.addFinishedStreamId(streamId)
                    listenStreamUpdatesDisposable[streamId]?.dispose()
                    listenMinTtsPriceDisposable[streamId]?.dispose()
                    likesHelpers[streamId]?.clear()
                    likesHelpers.remove(streamId)
                }
                is UserJoinedStreamUpdateAnswer -> {
                    // The current user's own join and follow events add no messages. The batch
                    // goes on with the next answer.
                    if (answer.userId == currentUserId) continue
                    userUseCases.setSharedUser(answer.user)
                    infoMessages.add(StreamInfoMessage(StreamInfoMessage.Type.JOIN, answer.userId, time + 1L))
                }
                is UserFollowStreamUpdateAnswer -> {
                    if (answer.userId == currentUserId) continue
                    infoMessages.add(StreamInfoMessage(StreamInfoMessage.Type.SUBSCRIBE, answer.userId, time + 1L))
                }
                is UserModeratedStreamUpdateAnswer -> {
                    val type = when (answer.action) {
                        // UNDEFINED adds no message. Every other moderation action maps to exactly
                        // one message type.
                        ModerationAction.UNDEFINED -> continue
                        ModerationAction.USER_KICKED -> StreamInfoMessage.Type.KICK
                        ModerationAction.MODER_LEAVES_STREAM -> StreamInfoMessage.Type.MODER_LEAVE
                        ModerationAction.MODER_JOIN_STREAM -> StreamInfoMessage.Type.MODER_JOIN
                        ModerationAction.USER_COMMENTS_BLOCKED -> StreamInfoMessage.Type.BAN_COMMENTS
                        ModerationAction.USER_COMMENTS_ALLOWED -> StreamInfoMessage.Type.ALLOW_COMMENTS
                        ModerationAction.USER_BANNED -> StreamInfoMessage.Type.BAN
                    }
                    infoMessages.add(StreamInfoMessage(type, answer.userId, time + 1L))
                }
                is FansTopChanged -> {
                    // The flag comes from the fans use case at the time of the batch. Only when it
                    // is true are the day and month streamer lists reloaded as well.
                    updateDonators(streamId, donatorsFlag, false)
                }
                is DiamondRatingChanged -> {
                    streamsRepository.setStreamDiamondRating(streamId, answer.diamondRating)
                }
                is ModeratorsListChanged,
                is UndefinedStreamUpdateAnswer -> Unit
                is UserBannedStreamUpdateAnswer -> {
                    infoMessages.add(StreamInfoMessage(StreamInfoMessage.Type.BAN, answer.userId, time + 1L))
                }
                is StreamGoalChangedAnswer -> {
                    // The goal is filed under the first streamer of the latest stream info paired
                    // with the batch.
                    streamingGoalsUseCases.setStreamerGoal(streamInfo.firstStreamerId, answer.streamGoal)
                    infoMessages.add(
                        StreamInfoMessage(StreamInfoMessage.Type.STREAMER_GOAL_CHANGED, answer.userId, time + 1L)
                    )
                }
                is StreamGiftOfferAnswer -> {
                    handleOfferUpdate(answer)
                }
                is ShowModalDialog -> {
                    streamBlockedUseCase.setBlockedData(
                        answer.title,
                        answer.description,
                        answer.buttonText,
                        answer.seconds
                    )
                }
                is VipUserStreamEvent -> {
                    // Only leaving and level changes add messages. Other VIP event types are
                    // ignored.
                    val type = when (answer.eventType) {
                        VipUserStreamEvent.EventType.VIP_LEFT_STREAM -> StreamInfoMessage.Type.VIP_LEFT
                        VipUserStreamEvent.EventType.VIP_LEVEL_CHANGED -> StreamInfoMessage.Type.VIP_UPGRADED
                        else -> null
                    }
                    if (type != null) {
                        infoMessages.add(StreamInfoMessage(type, answer.userId, time + 1L))
                    }
                }
            }
        }
        // Called once for each batch, even when both lists are empty.
        streamsRepository.insertStreamMessages(streamId, chatMessages, infoMessages)
    }

    private fun manageStreamingAction(
        action: ManageStreamingActions,
        streamingInfo: StreamingInfo
    ) {
        // Each action is only sent to the server while the stream is in a state that allows it
        val canPerformAction = when (action) {
            // Only CONTINUE, STOP and RELOGIN_SUBSCRIBE are sent from here. CONTINUE and
            // RELOGIN_SUBSCRIBE need ACTIVE, and STOP is allowed in any state except NEED_INIT.
            // Any other action passed to manageStreaming is dropped.
            ManageStreamingActions.CONTINUE -> streamingInfo.state == StreamingInfo.StreamingState.ACTIVE
            ManageStreamingActions.STOP -> streamingInfo.state != StreamingInfo.StreamingState.NEED_INIT
            ManageStreamingActions.RELOGIN_SUBSCRIBE -> streamingInfo.state == StreamingInfo.StreamingState.ACTIVE
            else -> false
        }
        if (canPerformAction) {
            streamsRepository.manageStreamingMaybe(streamingInfo.streamId, action)
                .subscribeOnIO()
                .subscribeWithLogError(requests) { answer ->
                    manageStreamingResult(action, streamingInfo, answer)
                }
                .also { requests.add(it) }
        }
    }

    private fun manageStreamingResult(
        action: ManageStreamingActions,
        streamingInfo: StreamingInfo,
        answer: ManageStreamingRequestResult
    ) {
        // Reads StreamingInfo again when the answer arrives, so handleManageStreaming can compare
        // it with the snapshot used for the request.
        withStreamingInfo { currentInfo ->
            manageStreamingCurrent(action, answer, streamingInfo, currentInfo)
        }
    }

    private fun manageStreamingCurrent(
        action: ManageStreamingActions,
        answer: ManageStreamingRequestResult,
        streamingInfo: StreamingInfo,
        it: StreamingInfo
    ) {
        handleManageStreaming(action, answer, streamingInfo, it)
    }

    private fun manageStreamingAddViewers(newMembers: List<Long>, info: StreamingInfo) {
        // Adding viewers is only sent for an ACTIVE stream. The answer goes through the
        // ADD_VIEWERS branch, where a timeout is ignored.
        if (info.state != StreamingInfo.StreamingState.ACTIVE) return
        streamsRepository.manageStreamingAddViewersMaybe(info.streamId, newMembers)
            .subscribeOnIO()
            .subscribeWithLogError(requests) { answer ->
                manageStreamingAddViewersResult(info, answer)
            }
            .also { requests.add(it) }
    }

    private fun manageStreamingAddViewersResult(
        info: StreamingInfo,
        answer: ManageStreamingRequestResult
    ) {
        withStreamingInfo { currentInfo ->
            manageStreamingAddViewersCurrent(answer, info, currentInfo)
        }
    }

    private fun manageStreamingAddViewersCurrent(
        answer: ManageStreamingRequestResult,
        info: StreamingInfo,
        currentInfo: StreamingInfo
    ) {
        handleManageStreaming(ManageStreamingActions.ADD_VIEWERS, answer, info, currentInfo)
    }

    private fun manageStreamingChangeMinTtsPrice(minTtsPrice: Long, info: StreamingInfo) {
        // No state check here, so the price change is sent whatever the streaming state. Its
        // answer is handled as TTS_PRICE.
        streamsRepository.manageStreamingChangeMinTtsPriceMaybe(
            info.streamId,
            minTtsPrice
        ).subscribeOnIO().subscribeWithLogError(requests) { answer ->
            manageStreamingChangeMinTtsPriceResult(info, answer)
        }.also { requests.add(it) }
    }

    private fun manageStreamingChangeMinTtsPriceResult(
        info: StreamingInfo,
        answer: ManageStreamingRequestResult
    ) {
        withStreamingInfo {
            manageStreamingChangeMinTtsPriceCurrent(answer, info, it)
        }
    }

    private fun manageStreamingChangeMinTtsPriceCurrent(
        answer: ManageStreamingRequestResult,
        info: StreamingInfo,
        currentInfo: StreamingInfo
    ) {
        handleManageStreaming(ManageStreamingActions.TTS_PRICE, answer, info, currentInfo)
    }

    private fun manageStreamingInit(type: StreamingTypes, members: List<Long>, info: StreamingInfo) {
        // The init request does not depend on the snapshot's stream id. The snapshot is only used
        // for the stream-change check and as the base for error states.
        streamsRepository.manageStreamingInitMaybe(type, members)
            .subscribeOnIO()
            .subscribeWithLogError(requests) { answer ->
                manageStreamingInitResult(info, answer)
            }
            .also { requests.add(it) }
    }

    private fun manageStreamingInitResult(
        info: StreamingInfo,
        answer: ManageStreamingRequestResult
    ) {
        withStreamingInfo { currentInfo ->
            manageStreamingInitCurrent(answer, info, currentInfo)
        }
    }

    private fun manageStreamingInitCurrent(
        answer: ManageStreamingRequestResult,
        info: StreamingInfo,
        currentInfo: StreamingInfo
    ) {
        handleManageStreaming(ManageStreamingActions.INIT, answer, info, currentInfo)
    }

    private fun manageStreamingKickViewer(viewerId: Long, info: StreamingInfo) {
        // Kicks are sent only for an ACTIVE stream. The answer is handled as VIEWER_MODERATION,
        // whose timeouts are ignored.
        if (info.state != StreamingInfo.StreamingState.ACTIVE) return
        streamsRepository.manageStreamingStreamerKickViewerMaybe(
            info.streamId,
            viewerId
        ).subscribeOnIO()
            .subscribeWithLogError(requests) { answer ->
                manageStreamingKickViewerResult(info, answer)
            }.also { requests.add(it) }
    }

    private fun manageStreamingKickViewerResult(
        info: StreamingInfo,
        answer: ManageStreamingRequestResult
    ) {
        withStreamingInfo {
            manageStreamingKickViewerCurrent(answer, info, it)
        }
    }

    private fun manageStreamingKickViewerCurrent(
        answer: ManageStreamingRequestResult,
        info: StreamingInfo,
        currentInfo: StreamingInfo
    ) {
        handleManageStreaming(ManageStreamingActions.VIEWER_MODERATION, answer, info, currentInfo)
    }

    // Sends the commentator moderation request only while the stream is active
    private fun setCommentsAllowedStatus(userId: Long, isAllowed: Boolean, info: StreamingInfo) {
        if (info.state != StreamingInfo.StreamingState.ACTIVE) {
            return
        }
        // The answer goes through the same stream-change check as the other streamer actions, with
        // a second StreamingInfo read.
        IOScheduler.subscribeOnIO(
            streamsRepository.manageStreamingStreamerBanCommentatorMaybe(info.streamId, userId, isAllowed)
        ).subscribeWithLogError(requests) { answer ->
            withStreamingInfo { current ->
                handleManageStreaming(ManageStreamingActions.VIEWER_MODERATION, answer, info, current)
            }
        }
    }

    // Every known event type is tried in turn; the result of the last attempt is returned
    private fun processCustomZennoNiaEvent(event: JSONObject): Result<Unit> {
        // Each class is tried in turn. Parse errors are caught by runCatching and skipped, and the
        // type field check makes sure only the matching handler runs for a payload that parses as
        // more than one class.
        val gson = Gson()
        kotlin.runCatching {
            val message = gson.fromJson(
                event.toString(),
                StreamCustomEventMessage.TtsMessageEvent::class.java
            )
            if (message.type == StreamCommentType.TEXT_TO_SPEECH.type) {
                processZennoNiaTtsEvent(message)
            }
        }

        kotlin.runCatching {
            val message = gson.fromJson(
                event.toString(),
                StreamCustomEventMessage.VipJoinMessageEvent::class.java
            )
            if (message.type == StreamCommentType.VIP_JOINED.type) {
                processZennoNiaVipJoinEvent(message)
            }
        }

        return kotlin.runCatching {
            val message = gson.fromJson(
                event.toString(),
                StreamCustomEventMessage.VipJoinChatMessageEvent::class.java
            )
            if (message.type == StreamCommentType.VIP_JOINED_CHAT.type) {
                processZennoNiaVipJoinChatEvent(message)
            }
        }
    }

    private fun processZennoNiaTtsEvent(message: StreamCustomEventMessage.TtsMessageEvent) {
        // Stream id 0 is used when there is no viewing info. A TTS sent by the current user sets
        // READY_SHOW_NEXT before the message is added to the chat.
        val streamId = streamsRepository.getStreamViewingInfoFlow().value?.streamId ?: 0L
        if (message.userId == userUseCases.getCurrentUserId()) {
            setTtsState(TtsState.READY_SHOW_NEXT)
        }
        insertChatMessages(
            streamId,
            listOf(
                StreamChatMessage(
                    message.id,
                    message.userId,
                    CommentType.TEXT_TO_SPEECH,
                    System.currentTimeMillis(),
                    message.text,
                    message.ttsIdResource,
                    message.diamondAmount
                )
            )
        )
    }

    private fun processZennoNiaVipJoinEvent(message: StreamCustomEventMessage.VipJoinMessageEvent) {
        message.toString()
        // The message is timestamped on arrival and added to the watched stream's info messages,
        // with no chat messages.
        val infoMessages = listOf(
            StreamInfoMessage(
                StreamInfoMessage.Type.VIP_JOINED,
                message.userId,
                System.currentTimeMillis(),
            )
        )
        streamsRepository.insertStreamMessages(
            streamsRepository.getStreamViewingInfoFlow().value?.streamId ?: 0L,
            emptyList(),
            infoMessages
        )
    }

    private fun processZennoNiaVipJoinChatEvent(message: StreamCustomEventMessage.VipJoinChatMessageEvent) {
        message.toString()
        // Same handling as the VIP join event, but with the VIP_JOINED_CHAT message type.
        val infoMessages = listOf(
            StreamInfoMessage(
                StreamInfoMessage.Type.VIP_JOINED_CHAT,
                message.userId,
                System.currentTimeMillis(),
            )
        )
        streamsRepository.insertStreamMessages(
            streamsRepository.getStreamViewingInfoFlow().value?.streamId ?: 0L,
            emptyList(),
            infoMessages
        )
    }

    private fun preloadPreviews(streamAuth: List<StreamAuth>) {
        val streamingConfig = getStreamingConfig()
        // Previews are warmed only when the config allows it. The URL is previewAddress, then "/",
        // the preview size, "/" and the uuid: for example "A", 200 and "u" give "A/200/u". fetch
        // loads into Picasso's cache at low priority without a target.
        if (streamingConfig.warmUpPreviews) {
            streamAuth.forEach { streamAuth ->
                val url = streamingConfig.previewAddress + "/$previewSize/" + streamAuth.uuid
                picasso.load(url).priority(com.squareup.picasso.Picasso.Priority.LOW).fetch()
            }
        }
    }

    /**
     * Runs only for streams not yet cached. A known streamer list is stored first so the stream
     * can be shown before the server answer, and then the full info is requested.
     */
    private fun requestStreamIfNotExist(streamInfo: StreamInfo) {
        streamsRepository.getStreamExistSingle(streamInfo.id)
            .subscribeWithLogError(requests) { isExist: Boolean ->
                if (!isExist) {
                    if (!streamInfo.streamersIds.isEmpty()) {
                        streamsRepository.updateStreamInfo(streamInfo)
                    }
                    requestStreamInfo(streamInfo.id)
                }
            }
    }

    private fun preloadStreamGiftImages(streamGiftIds: List<Long>): io.reactivex.disposables.Disposable {
        // Runs on the IO scheduler and preloads the small image of each gift in its original
        // shape. Callers ignore the returned disposable.
        return runOnIo {
            streamGiftIds.forEach { giftId ->
                val imgRef = ImageType.GIFT.getSmallRef(giftId)
                IImageLoader.instance
                    .preLoadImage(imgRef.type, imgRef.id, ShapeProvider.ORIGINAL)
            }
        }
    }

    private fun toSuperLikesWithResult(result: StreamSuperLikesRequestResult): Pair<List<*>, RequestResult> {
        val (_, _, superLikes, requestResult) = result
        return Pair(superLikes, requestResult)
    }

    private fun isRequestSuccessful(pair: Pair<*, RequestResult>): Boolean {
        val (_, requestResult) = pair
        return requestResult == RequestResult.SUCCESS
    }

    private fun setSuperLikeSenderRating(streamId: Long, user: User) {
        // The sender is stored as a shared user before the rating element refers to its id.
        userUseCases.setSharedUser(user, true)
        val value = VideoStreamPaidRatingElement(user.userId)
        streamsRepository.setStreamPaidRatingElement(streamId, value)
    }

    private fun toGiftsWithResult(result: StreamGiftsRequestResult): Pair<List<*>, RequestResult> {
        val (_, _, gifts, requestResult) = result
        return Pair(gifts, requestResult)
    }

    private fun setGiftSenderRating(streamId: Long, senderWithAmount: Pair<User, Long>) {
        val (user, diamondsAmount) = senderWithAmount
        userUseCases.setSharedUser(user, true)
        val value = VideoStreamPaidRatingElement(user.userId, diamondsAmount)
        streamsRepository.setStreamPaidRatingElement(streamId, value)
    }

    private fun hasStreamData(result: StreamInfoRequestResult): Boolean {
        // Either part is enough. A successful answer with neither part is how
        // onStreamInfoRequestResult detects a finished stream.
        return result.streamInfo != null || result.streamersList != null
    }

    private fun markStreamFinishedIfUnavailable(streamId: Long, isAvailable: Boolean) {
        if (!isAvailable) {
            streamsRepository.addFinishedStreamId(streamId)
        }
    }

    private fun requestStreamInfo(streamId: Long) {
        // The answer is handled in onStreamInfoRequestResult, which only acts on SUCCESS.
        streamsRepository.requestStreamMaybe(streamId)
            .subscribeWithLogError(requests) { onStreamInfoRequestResult(streamId, it) }
            .also { requests.add(it) }
    }

    private fun sendStreamGift(
        streamId: Long,
        userId: Long,
        gift: StreamAvailableGift,
        statSource: StreamGiftsStatSource,
        offerId: Long?,
        isFromVipTab: Boolean
    ): Maybe<IPurchaseExecutor.AnswerType> {
        // Read before the request, so the purchase statistic reports the offer type as it was when
        // the gift was sent.
        val offerTypeBeforeSent = streamingGiftStatsUseCases.getStatOfferType(gift)
        return streamsRepository.sendGiftMaybe(
            streamId = streamId,
            userId = userId,
            giftId = gift.id,
            unique = offerId
        )
            .doOnSuccess {
                // The balance is stored for every answer that arrives, successful or not. Gift
                // statistics are logged only for SUCCESS. A failed request becomes UNKNOWN_ERROR
                // instead of an error signal.
                balanceRepository.storeBalance(balance = it.balance)
                if (it.result == IPurchaseExecutor.AnswerType.SUCCESS) {
                    streamingGiftStatsUseCases.streamGiftBought(
                        gift = gift,
                        statOfferType = offerTypeBeforeSent,
                        streamId = streamId,
                        userId = userId,
                        statSource = statSource,
                        isFromVipTab = isFromVipTab
                    )
                }
            }
            .map(PaidAnswer::result)
            .onErrorReturn { IPurchaseExecutor.AnswerType.UNKNOWN_ERROR }
    }

    private fun sendStreamVote(
        userId: Long,
        streamId: Long,
        superLikeCurrency: Long,
        statSource: String,
        offerId: Long?
    ): Maybe<IPurchaseExecutor.AnswerType> =
        streamsRepository.sendVoteMaybe(
            userId = userId,
            streamId = streamId,
            superLikeCurrency = superLikeCurrency,
            unique = offerId
        )
            .doOnSuccess {
                // As for gifts, the balance is stored on every answer and errors become
                // UNKNOWN_ERROR. A successful payment in the coins currency is logged as a vote,
                // any other currency as a super like.
                balanceRepository.storeBalance(balance = it.balance)
                if (it.result == IPurchaseExecutor.AnswerType.SUCCESS) {
                    if (superLikeCurrency == VideoStreamPaid.Currency.COINS.value) {
                        UnifyStatistics.clientStreamVoteBought(
                            streamId.toString(),
                            userId.toString(),
                            statSource
                        )
                    } else {
                        UnifyStatistics.clientStreamSuperLikeBought(
                            streamId.toString(),
                            userId.toString(),
                            statSource
                        )
                    }
                }
            }
            .map(PaidAnswer::result)
            .onErrorReturn {
                IPurchaseExecutor.AnswerType.UNKNOWN_ERROR
            }

    /**
     * The hoster's sex decides which gift list is used. A changed sex value replaces the previous
     * gift flow; repeated values keep the current one.
     */
    override fun getStreamAvailableGiftsFlow(streamId: Long, isVipGiftsList: Boolean): Flowable<List<StreamAvailableGift>> {
        // An unknown sex counts as false. The gift flow is switched only when the value really
        // changes.
        return getStreamerSexIsMaleFlow(streamId)
            .map { it == true }
            .distinctUntilChanged()
            .switchMap { getStreamAvailableGiftsFlow(it, isVipGiftsList) }
    }

    /** Preloads gift resources: both webm animations of VIP gifts, and images and animations of all available gifts */
    private fun logAnimatedGifts(receiverSexIsMale: Boolean, isVipGiftList: Boolean) {
        // For the VIP list, both webm variants of each gift with a VIP level are loaded together.
        // Each new list emission loads them again.
        if (isVipGiftList) {
            requests.add(
                getStreamAvailableGiftsFlow(receiverSexIsMale, isVipGiftList)
                    .flatMapIterable { list ->
                        list.filter { it.vipLevel != UserVipLevel.NONE }.map { it.id }
                    }
                    .flatMap { giftId ->
                        Flowable.zip(
                            resourcesLoaderUseCases.getAnimatedWebmGift(giftId, true),
                            resourcesLoaderUseCases.getAnimatedWebmGift(giftId, false)
                        ) { first, second -> first to second }
                    }
                    .subscribeWithLogError()
            )
        }
        requests.add(
            getStreamAvailableGiftsFlow(receiverSexIsMale, isVipGiftList)
                .flatMapIterable { list ->
                    preloadStreamGiftImages(list.map { it.id })
                    list.filter { it.hasAnimation }.map { it.animationId }
                }
                .flatMap(resourcesLoaderUseCases::getAnimatedGift)
                .subscribeWithLogError()
        )
    }

    override fun updateEarnedCurrencyBalance(
        streamId: Long,
        earnedCash: StreamEarnedCash,
    ) {
        streamsRepository.setStreamEarnedCash(streamId, earnedCash)
    }

    override fun updateStreamInfoLegacy(streamInfo: StreamInfo, isFinished: Boolean) {
        // Finished streams are marked only after their info has been stored.
        streamsRepository.updateStreamInfo(streamInfo)
        if (isFinished) streamsRepository.addFinishedStreamId(streamInfo.id)
    }

    override fun getStreamingController(
        isForStreamer: Boolean,
        context: Context?,
        views: Any?,
        authData: Any?,
        host: String,
        port: Int,
        streamUUID: String,
    ): StreamingController {
        // Version info is always taken from the application context held by this class
        val packageInfo = this.context.packageManager.getPackageInfo(this.context.packageName, 0)
        // Returns the existing controller and ignores all arguments. Only when none exists is a
        // new one built, with the streamer or viewer delegate, and stored in the repository, so
        // its arguments must match StreamViewLayouts and AuthData.
        return streamingController ?: StreamingController(
            context,
            if (isForStreamer) getStreamingControllerDelegate().asControllerDelegate() else getStreamViewingControllerDelegate().asControllerDelegate(),
            views as StreamViewLayouts,
            authData as AuthData,
            host,
            port,
            streamUUID,
            AppInfo(
                this.context.packageName,
                packageInfo.versionName,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode.toInt() else packageInfo.versionCode
            )
        ).also {
            streamingController = it
        }
    }

    /**
     * Always false, whatever the stream or config.
     */
    override val showStreamGiftIds: Boolean get() = false

    companion object {

        /**
         * Read once when the companion object is created. Each page request asks for this many
         * streams.
         */
        private val LIST_LIMIT: Long = Config.getLongValue(Config.LIST_CHUNK_KEY)

        /**
         * Fallback order for empty config, unknown region without a default entry, or an unknown
         * list name.
         */
        private val DEFAULT_STREAMS_LIST =
                listOf(StreamListType.TOP, StreamListType.REGION, StreamListType.SUBSCRIPTIONS)

        /**
         * Default distance info, used to reset region paging and when no last distance info is
         * stored.
         */
        private val DEFAULT_DISTANCE_INFO = StreamListDistanceInfo()

        private fun joiningPair(first: StreamViewingInfo, second: Boolean): Pair<StreamViewingInfo, Boolean> = first to second

        private fun isStreamFinished(streamId: Long, finishedStreamIds: Set<Long>): Boolean =
            finishedStreamIds.contains(streamId)

        private fun Boolean.hasMoreOrReset(reset: Boolean) = this || reset

        private fun StreamsListRequestResult.handleStreamListResult(
            impl: VideoStreamUseCasesImpl,
            type: StreamListType,
            currentList: List<Long>
        ) {
            // Only SUCCESS stores data. ERROR stops paging for the type, and any other result
            // leaves the has-more flag as it was.
            if (requestResult == RequestResult.SUCCESS) {
                impl.userUseCases.setSharedUsersFromExtendedUsers(users)
                impl.preloadPreviews(authList)
                // Keeps the existing ids in order and appends new ids not seen yet. For example,
                // current [1, 2] with answer [2, 3] gives [1, 2, 3]. An answer [1, 2] adds
                // nothing, so hasMore becomes false even if the server says there is more.
                val newList =
                    ArrayList<Long>()
                    .also { newList ->
                    newList.addAll(currentList)
                    for (item in streamsList.list) {
                        if (newList.contains(item.id).not()) {
                            newList.add(item.id)
                        }
                    }
                }
                // Only new streams can mean there is more to load
                val hasMore =
                    if (newList.size > currentList.size) {
                        streamsList.hasMore
                    } else {
                        false
                    }
                impl.streamsRepository.setStreamListHasMore(type, hasMore)
                // The new distance info is stored only when the answer has one, and it becomes the
                // starting point for the next region page.
                distanceInfo?.let { impl.streamsRepository.storeLastDistanceInfo(it) }
                impl.streamsRepository.insertStreamsList(
                    type = type,
                    streamsIds = newList,
                    streamInfoList = streamsList.list,
                    streamAuth = authList
                )
            } else if (requestResult == RequestResult.ERROR) {
                impl.streamsRepository.setStreamListHasMore(type, false)
            }
        }

        private fun StreamSubscriptionState.isSubscriptionSuccessful() = requestResult == RequestResult.SUCCESS

        private fun VideoStreamUseCasesImpl.onStreamInfoRequestResult(
            streamId: Long,
            streamInfoRequestResult: StreamInfoRequestResult
        ) {
            val streamInfo = streamInfoRequestResult.streamInfo
            // Results other than SUCCESS are ignored. On success the streamers are stored, the
            // info if present, and a stream with neither part is marked finished.
            if (streamInfoRequestResult.requestResult == RequestResult.SUCCESS) {
                streamInfoRequestResult.streamersList?.let { userUseCases.setSharedUsersFromUsers(it) }
                if (streamInfo != null) {
                    streamsRepository.updateStreamInfo(streamInfo)
                }
                if (streamInfo == null && streamInfoRequestResult.streamersList == null) {
                    streamsRepository.addFinishedStreamId(streamId)
                }
            }
        }

        private fun VideoStreamUseCasesImpl.applySubscriptionState(userId: Long, isSubscribed: Boolean?) {
            userUseCases.setSubscribeState(userId, isSubscribed!!, true)
            runCatching {
                val extendedUser = userUseCases.getExtendedUser(userId)
                if (isSubscribed) {
                    subscriptionsRepository.updateFollows(follows = listOf(element = extendedUser))
                } else {
                    subscriptionsRepository.deleteFollow(userId = userId)
                }
            }
        }

        private fun VideoStreamUseCasesImpl.streamListFlowForHasMore(
            reset: Boolean,
            type: StreamListType,
            hasMore: Boolean
        ): Maybe<Pair<StreamsListRequestResult, List<Long>>> =
            getCurrentStreamsList(reset, type)
                .flatMap { currentList ->
                    streamListRequestFlow(
                        type = type,
                        impl = this,
                        currentList = currentList
                    )
                }

        private fun streamListRequestFlow(type: StreamListType, impl: VideoStreamUseCasesImpl, currentList: List<Long>): Maybe<Pair<StreamsListRequestResult, List<Long>>> {
            // The region list is paged by location, the others by offset
            val streamListMaybe =
                if (type == StreamListType.REGION) {
                    // Region pages continue from the last stored distance info, or from defaults
                    // after a reset. Other lists use the current list size as the offset: 20
                    // stored ids give offset 20, and a reset gives 0.
                    val distanceInfo = impl.streamsRepository.lastDistanceInfo ?: DEFAULT_DISTANCE_INFO
                    impl.streamsRepository.requestStreamListMaybe(
                        type = type,
                        limit = LIST_LIMIT,
                        distanceInfo = distanceInfo
                    )
                } else {
                    impl.streamsRepository.requestStreamListMaybe(
                        type = type,
                        limit = LIST_LIMIT,
                        offset = currentList.size.toLong()
                    )
                }
            // The current list is paired with the answer so the merge uses the same list the
            // offset was taken from.
            return streamListMaybe
                .map { pairWithCurrentList(it, currentList) }
        }

        private fun pairWithCurrentList(result: StreamsListRequestResult, currentList: List<Long>): Pair<StreamsListRequestResult, List<Long>> {
            return Pair(result, currentList)
        }

        private fun VideoStreamUseCasesImpl.handleStreamListResult(type: StreamListType, pair: Pair<StreamsListRequestResult, List<Long>>) {
            val (result, currentList) = pair
            // Unpacks the pair and merges the answer into the stored list for the type.
            result.handleStreamListResult(impl = this, type = type, currentList = currentList)
        }
    }
}
