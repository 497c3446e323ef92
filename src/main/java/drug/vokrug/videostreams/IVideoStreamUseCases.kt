/*
 * Declares one contract for video streams. It covers stream data from the backend, streamer and
 * viewer state, chat, gifts, likes, paid ratings and the streaming controller. Most reads return
 * RxJava Flowables that can keep emitting over time, and the Maybe variants give at most one value
 * for one-off lookups. Write-side methods return nothing: they are setters, request triggers or
 * manage calls, so callers see their effect only through the flows. Streamer and viewer actions go
 * through manageStreaming and manageStreamViewing, which take the ManageStreamingActions and
 * ManageStreamViewingAction enums declared alongside.
 */
package drug.vokrug.videostreams

import android.content.Context
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.gift.StreamGiftsStatSource
import zennonia.controller.StreamingController
import com.squareup.picasso.Picasso
import io.reactivex.Maybe
import io.reactivex.Flowable

interface IVideoStreamUseCases {
    // Client <> Backend
    fun getStreamInfoFlow(streamId: Long): Flowable<StreamInfo>
    fun getStreamInfoListFlow(list: List<Long>): Flowable<List<StreamInfo>>
    fun getStreamAuthListFlow(list: List<Long>): Flowable<List<StreamAuth>>
    fun getTtsListFlow(streamId: Long): Flowable<List<StreamChatMessage>>

    /**
     * Its twin below takes sex before nick instead of after. The two types differ (Boolean and
     * String), so swapping them by position fails to compile rather than sending mixed-up data.
     */
    fun sendVipJoinedChatZennoNiaEvent(userId: Long, photoId: Long, nick: String, sex: Boolean, vipLevelCode: Long, isModerator: Boolean)
    fun sendVipJoinedZennoNiaEvent(userId: Long, photoId: Long, sex: Boolean, nick: String, vipLevelCode: Long)
    fun setStreamInfoList(list: List<StreamInfo>)
    fun updateStreamInfoLegacy(streamInfo: StreamInfo, isFinished: Boolean)
    fun clearCustomGifts()
    fun updateEarnedCurrencyBalance(streamId: Long, earnedCash: StreamEarnedCash)
    fun setStreamPaid(streamId: Long, streamPaid: VideoStreamPaid)
    fun setStreamPaidRatingElement(streamId: Long, paidRatingElement: VideoStreamPaidRatingElement)
    fun setTtsState(ttsState: TtsState)
    fun requestStreamingAccessState()

    /**
     * reset defaults to false, so a call that leaves it out always passes false; pass true
     * explicitly to request with reset set.
     */
    fun requestStreamList(type: StreamListType, reset: Boolean = false)
    fun getStreamsListFlow(type: StreamListType): Flowable<List<StreamListElement>>
    fun getSendStreamVotePurchaseExecutor(userId: Long, streamId: Long, superLikeCurrency: Long, statSource: String): IPurchaseExecutor
    fun getSendStreamGiftPurchaseExecutor(streamId: Long, userId: Long, gift: StreamAvailableGift, statSource: StreamGiftsStatSource, isFromVipTab: Boolean): IPurchaseExecutor
    /**
     * Overloaded with the next method, and Kotlin picks by the first argument. A Boolean receiver
     * sex selects this one, while a Long such as 5L selects the stream-id version.
     */
    fun getStreamAvailableGiftsFlow(receiverSexIsMale: Boolean, isVipGiftsList: Boolean): Flowable<List<StreamAvailableGift>>
    fun getStreamAvailableGiftsFlow(streamId: Long, isVipGiftsList: Boolean): Flowable<List<StreamAvailableGift>>
    fun requestGifts()
    fun getEarnedCashFlow(streamId: Long): Flowable<StreamEarnedCash>
    fun getTtsStateFlow(): Flowable<TtsState>

    // Stream state control
    fun getStreamState(): StreamStates
    fun setStreamState(state: StreamStates, reason: String)
    /**
     * Unlike getStreamState, this is a flow: each state change arrives as an emission.
     */
    fun getStreamStateFlow(): Flowable<StreamStates>
    fun dropStreamBanState()

    // Chat
    fun getChatListFlow(streamId: Long): Flowable<List<StreamChatMessage>>
    fun dropChat(streamId: Long)
    fun getInfoMessagesListFlow(streamId: Long): Flowable<List<StreamInfoMessage>>
    fun getActionsFlow(streamerSex: Boolean): Flowable<List<StreamViewerAction>>

    // Streaming Info
    fun getStreamingInfoFlow(): Flowable<StreamingInfo>
    fun resetStreamingInfo()
    fun setInternalEvent(event: StreamingInternalEvents)
    fun getInternalEventFlow(): Flowable<StreamingInternalEvents>

    // Viewer Info
    fun getStreamViewingInfoFlow(): Flowable<StreamViewingInfo>
    fun setStreamViewingInfo(info: StreamViewingInfo)
    fun resetStreamViewingInfo()
    fun getStreamViewingEventsFlow(): Flowable<RtcEventTypes>
    fun getIsWatchingStreamFlow(): Flowable<Boolean>

    // Streaming interaction
    fun manageStreaming(action: ManageStreamingActions)
    fun pauseStreamingController()
    fun stopStreamingController(byStreamer: Boolean)
    fun resumeStreamingController(startStreamAction: () -> Unit)
    fun resetStreamingController()
    fun setMicrophoneActive(active: Boolean)
    /**
     * isStreamFinished gives one synchronous answer, while the flow form can emit again. Use the
     * flow when the result must follow later changes to the same stream.
     */
    fun isStreamFinishedFlow(streamId: Long): Flowable<Boolean>
    fun isStreamFinished(streamId: Long): Boolean
    /**
     * limit is a Long and cursor may be null. onlyVipUsers defaults to false, so omitting it never
     * restricts the request to VIP users. The Maybe yields at most one StreamViewersRequestResult.
     */
    fun getStreamViewers(streamId: Long, limit: Long, cursor: String?, onlyVipUsers: Boolean = false): Maybe<StreamViewersRequestResult>
    fun manageStreamingKickViewer(userId: Long)
    fun manageStreamingSetCommentsAllowedStatus(userId: Long, status: Boolean)
    fun manageStreamingInit(type: StreamingTypes, members: List<Long>)
    fun manageStreamingAddViewers(newMembers: List<Long>)

    fun addStreamParticipant(streamId: Long, streamerId: Long)

    // Auth
    fun isCurrentUserStreamOwner(streamInfo: StreamInfo): Boolean

    // StreamingController
    fun getStreamingController(isForStreamer: Boolean, context: Context? = null, views: Any? = null, authData: Any? = null, host: String = "", port: Int = 0, streamUUID: String = ""): StreamingController
    fun setFrontCamera(isUseFrontCamera: Boolean)

    /**
     * Each emission is a Pair of a Long and an Int, read through first and second.
     */
    fun getStreamLikesFlow(streamId: Long): Flowable<Pair<Long, Int>>
    fun addCurrentUserLike(streamId: Long)
    fun getCurrentUserStreamerActionsDataFlow(streamId: Long): Flowable<UserStreamerActionsData>

    fun requestLastGiftAndSuperLikeForStream(streamId: Long)

    /**
     * Same lookup as the Maybe below, but as a Flowable that can emit repeatedly. Use the Maybe
     * when a single, possibly empty, answer is enough.
     */
    fun getStreamHosterInfoFlow(userId: Long): Flowable<StreamHosterInfo>
    fun getStreamHosterInfoMaybe(userId: Long): Maybe<StreamHosterInfo>

    fun isUserStreamOwner(streamInfo: StreamInfo, userId: Long): Boolean

    /**
     * The three Maybe lookups here each complete with at most one value, so a caller may get an
     * empty completion instead of a result.
     */
    fun getStreamAuthMaybe(streamId: Long): Maybe<StreamAuth>
    fun getStreamInfoMaybe(streamId: Long): Maybe<StreamInfo>
    fun requestIsStreamAvailableMaybe(streamId: Long): Maybe<Boolean>

    fun insertChatMessages(streamId: Long, list: List<StreamChatMessage>)

    fun isStreamingEnabled(): Boolean

    fun getStreamsListHasMore(type: StreamListType): Flowable<Boolean>

    fun getStreamerDelegate(): StreamingDelegate
    fun setStreamerDelegate(delegate: StreamingDelegate)

    /**
     * Declared as a val, so every implementation must expose it as a property rather than a
     * function.
     */
    val showStreamGiftIds: Boolean
    fun getSubscribersBeforeStream(): Long
    fun setSubscribersBeforeStream(subscribersCount: Long)
    /**
     * The return type is nullable, so callers must handle null before doing arithmetic with the
     * milliseconds.
     */
    fun getStreamingBlockFinishTimeMs(): Long?

    fun getHosterUserId(streamId: Long): Flowable<Long?>

    fun listenStreamUpdates(streamId: Long)
    fun stopListenStreamUpdates(streamId: Long)

    fun needAlwaysConfirmLike(): Boolean
    fun manageStreamViewing(action: ManageStreamViewingAction)
    /**
     * unique defaults to 0L, so a comment sent without it passes zero alongside the text and
     * diamondAmount.
     */
    fun manageStreamViewingComment(text: String, diamondAmount: Long, unique: Long = 0L)
    fun manageStreamViewingLike(count: Long)
    fun sendTtsToViewers(ttsMessage: StreamChatMessage)
    fun sendComplaintOnCommentator(complaint: ComplaintOnCommentator)
    fun canShowDiamondGiftAnimation(): Boolean
    fun setSubscriptionState(userId: Long, enabled: Boolean)
    fun getStreamMaxViewersCountFlow(streamId: Long): Flowable<Long>
    fun manageStreamingChangeMinTtsPrice(minTtsPrice: Long)
    fun getStreamMinTtsPriceFlow(streamId: Long): Flowable<Long>
    fun getStreamPaidListFlow(streamId: Long): Flowable<List<VideoStreamPaid>>
    fun getStreamPaidRatingListFlow(streamId: Long): Flowable<List<VideoStreamPaidRatingElement>>
    fun getStreamPaidRatingListMaybe(streamId: Long): Maybe<List<VideoStreamPaidRatingElement>>
    fun deletePaidsForStream(streamId: Long)
    fun getPreviewSize(): Int
    fun getStreamPicasso(): Picasso
    fun getStreamsListOrder(): List<StreamListType>
    fun getFinishedStreamsIdsFlow(): Flowable<Set<Long>>
}
