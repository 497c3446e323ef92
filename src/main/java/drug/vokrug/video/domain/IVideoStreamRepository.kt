/*
 * Declares the video-stream data contract that the domain layer reads from and writes to, with no
 * implementation of its own. Reads come in three shapes: Flowable getters for values observed over
 * time, Maybe and Single calls that give one answer per request, and plain getters that return a
 * snapshot. Writes are Unit-returning insert, set, update, delete and store methods. Several
 * writes take the same types that a Flowable getter emits, such as TtsState, StreamingInfo and
 * StreamViewingInfo. Mutable properties and the exposed processors hold state that every caller of
 * the same instance shares.
 */
package drug.vokrug.video.domain

import drug.vokrug.video.data.server.StreamListDistanceInfo
import drug.vokrug.video.data.server.StreamingAccessState
import drug.vokrug.videostreams.ComplaintOnCommentator
import drug.vokrug.videostreams.ManageStreamViewingAction
import drug.vokrug.videostreams.ManageStreamingActions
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
import drug.vokrug.videostreams.StreamViewingInfo
import drug.vokrug.videostreams.StreamingDelegate
import drug.vokrug.videostreams.StreamingInfo
import drug.vokrug.videostreams.StreamingTypes
import drug.vokrug.videostreams.TtsState
import drug.vokrug.videostreams.VideoStreamPaid
import drug.vokrug.videostreams.VideoStreamPaidRatingElement
import drug.vokrug.videostreams.StreamStates
import drug.vokrug.video.data.server.*
import drug.vokrug.videostreams.StreamViewersRequestResult
import io.reactivex.processors.PublishProcessor

interface IVideoStreamRepository {
    /**
     * Nullable, so callers must handle the case where no delegate has been set.
     */
    var streamingDelegate: StreamingDelegate?

    var streamingAccessState: StreamingAccessState
    /**
     * Typed as Any?, so nothing here limits what is stored, and callers must cast it before use.
     */
    var streamingControllerInstance: Any?
    var sessionStartToRenderFrames: Boolean
    var showStreamGiftIds: Boolean
    fun getTtsStateFlow(): io.reactivex.Flowable<TtsState>

    /**
     * A PublishProcessor of Any: subscribers receive only events sent after they subscribe, and
     * must check each event's type themselves.
     */
    fun getInternalEventsProcessor(): PublishProcessor<Any>
    fun getStreamingInfoFlow(): io.reactivex.Flowable<StreamingInfo>
    /**
     * Returns a BehaviorProcessor rather than a Flowable, so callers can also push values, and
     * each new subscriber first receives the latest value.
     */
    fun getStreamViewingInfoFlow(): io.reactivex.processors.BehaviorProcessor<StreamViewingInfo>
    /**
     * Same BehaviorProcessor contract as the viewing info: it replays the latest StreamStates to
     * each new subscriber and accepts values from callers.
     */
    fun getStreamStateProcessor(): io.reactivex.processors.BehaviorProcessor<StreamStates>
    /**
     * A snapshot of the set; getFinishedStreamsIdsFlow offers the same Set type as a stream, and
     * addFinishedStreamId adds one id.
     */
    fun getFinishedStreamIds(): Set<Long>
    fun getStreamGiftCounterFlow(): io.reactivex.Flowable<Long>
    fun getRecommendedStreamMaybe(): io.reactivex.Maybe<RecommendedStreamState>
    fun getSubscribersBeforeStream(): Long
    /**
     * Read-only here; storeLastDistanceInfo is the only declared writer of a
     * StreamListDistanceInfo.
     */
    val lastDistanceInfo: StreamListDistanceInfo?
    var streamViewingEventsProcessor: io.reactivex.processors.BehaviorProcessor<RtcEventTypes>

    fun getChatListFlow(streamId: Long): io.reactivex.Flowable<List<StreamChatMessage>>
    fun getInfoMessagesListFlow(streamId: Long): io.reactivex.Flowable<List<StreamInfoMessage>>
    /**
     * Two flags choose which gift list is observed: one for the receiver's sex and one for the VIP
     * list.
     */
    fun getStreamAvailableGiftsFlow(receiverSexIsMale: Boolean, isVipGiftsList: Boolean): io.reactivex.Flowable<List<StreamAvailableGift>>
    fun getStreamPaidListFlow(streamId: Long): io.reactivex.Flowable<List<VideoStreamPaid>>
    fun getStreamPaidRatingListFlow(streamId: Long): io.reactivex.Flowable<List<VideoStreamPaidRatingElement>>
    fun getEarnedCashFlow(streamId: Long): io.reactivex.Flowable<StreamEarnedCash>
    fun getFinishedStreamsIdsFlow(): io.reactivex.Flowable<Set<Long>>
    fun getStreamHosterInfoFlow(streamHosterId: Long): io.reactivex.Flowable<StreamHosterInfo>
    fun listenGiftUpdates(): io.reactivex.Flowable<List<StreamAvailableGift>>
    /**
     * Paging flag kept per list type and written through setStreamListHasMore.
     */
    fun getStreamListHasMore(streamListType: StreamListType): io.reactivex.Flowable<Boolean>
    fun getStreamInfoFlow(streamId: Long): io.reactivex.Flowable<StreamInfo>
    fun getStreamAuthFlow(streamId: Long): io.reactivex.Flowable<StreamAuth>
    /**
     * List variants of the single-stream flows: they take stream ids and emit a list of results.
     */
    fun getStreamAuthListFlow(list: List<Long>): io.reactivex.Flowable<List<StreamAuth>>
    fun getStreamInfoListFlow(list: List<Long>): io.reactivex.Flowable<List<StreamInfo>>
    fun getStreamsListFlow(type: StreamListType): io.reactivex.Flowable<List<StreamListElement>>
    /**
     * Unlike the other per-stream flows, this one emits batches, where each item is a list of
     * StreamUpdatesAnswer.
     */
    fun listenStreamUpdates(streamId: Long): io.reactivex.Flowable<List<StreamUpdatesAnswer>>
    fun getStreamMaxViewersCountFlow(streamId: Long): io.reactivex.Flowable<Long>
    fun listenMinTtsPrice(streamId: Long): io.reactivex.Flowable<Long>
    fun getStreamMinTtsPriceFlow(streamId: Long): io.reactivex.Flowable<Long>
    /**
     * A Single rather than a Maybe, so it yields a Boolean or an error and never completes empty.
     */
    fun getStreamExistSingle(streamId: Long): io.reactivex.Single<Boolean>

    /**
     * Paged by limit and offset; as a Maybe it may complete without a result.
     */
    fun requestGiftsListMaybe(streamId: Long, limit: Long, offset: Long): io.reactivex.Maybe<StreamGiftsRequestResult>
    fun requestSuperLikesListMaybe(streamId: Long, limit: Long, offset: Long): io.reactivex.Maybe<StreamSuperLikesRequestResult>
    fun sendVoteMaybe(userId: Long, streamId: Long, superLikeCurrency: Long, unique: Long?): io.reactivex.Maybe<PaidAnswer>
    fun sendGiftMaybe(streamId: Long, userId: Long, giftId: Long, unique: Long?): io.reactivex.Maybe<PaidAnswer>
    /**
     * Two overloads: this one pages by offset, and the next replaces the offset with a
     * StreamListDistanceInfo.
     */
    fun requestStreamListMaybe(type: StreamListType, limit: Long, offset: Long): io.reactivex.Maybe<StreamsListRequestResult>
    fun requestStreamListMaybe(
        type: StreamListType,
        limit: Long,
        distanceInfo: StreamListDistanceInfo
    ): io.reactivex.Maybe<StreamsListRequestResult>

    fun getStreamIdsListMaybe(type: StreamListType): io.reactivex.Maybe<List<Long>>
    fun getStreamInfoMaybe(streamId: Long): io.reactivex.Maybe<StreamInfo>
    fun getStreamHosterInfoMaybe(streamHosterId: Long): io.reactivex.Maybe<StreamHosterInfo>
    /**
     * Pages by an opaque String cursor instead of an offset, and the cursor is nullable.
     */
    fun getStreamViewers(streamId: Long, limit: Long, cursor: String?, onlyVipUsers: Boolean): io.reactivex.Maybe<StreamViewersRequestResult>
    fun setSubscriptionState(streamerId: Long, state: Boolean): io.reactivex.Maybe<StreamSubscriptionState>
    fun manageStreamingMaybe(streamId: Long, action: ManageStreamingActions): io.reactivex.Maybe<ManageStreamingRequestResult>
    fun manageStreamingInitMaybe(type: StreamingTypes, members: List<Long>): io.reactivex.Maybe<ManageStreamingRequestResult>
    fun manageStreamingGetModerators(streamId: Long): io.reactivex.Maybe<ManageStreamingRequestResult>
    /**
     * Returns nothing, unlike the other manage calls, so the call itself gives the caller no
     * result or error.
     */
    fun requestStreamingAccessState()
    /**
     * Moderator kick and comment ban return ManageStreamViewingRequestResult, while the matching
     * streamer versions return ManageStreamingRequestResult.
     */
    fun manageStreamingModeratorKickViewerMaybe(streamId: Long, userId: Long): io.reactivex.Maybe<ManageStreamViewingRequestResult>
    fun manageStreamingAddViewersMaybe(streamId: Long, newMembers: List<Long>): io.reactivex.Maybe<ManageStreamingRequestResult>
    fun manageStreamingChangeMinTtsPriceMaybe(streamId: Long, minTtsPrice: Long): io.reactivex.Maybe<ManageStreamingRequestResult>
    fun manageStreamingStreamerKickViewerMaybe(streamId: Long, userId: Long): io.reactivex.Maybe<ManageStreamingRequestResult>
    fun manageStreamingStreamerBanCommentatorMaybe(streamId: Long, userId: Long, commentsAllowed: Boolean): io.reactivex.Maybe<ManageStreamingRequestResult>
    fun manageStreamingModeratorBanCommentsMaybe(streamId: Long, userId: Long, commentsAllowed: Boolean): io.reactivex.Maybe<ManageStreamViewingRequestResult>
    fun manageStreamingSetModeratorStatus(streamId: Long, userId: Long, status: Boolean): io.reactivex.Maybe<ManageStreamingRequestResult>
    fun manageStreamViewingMaybe(streamId: Long, action: ManageStreamViewingAction): io.reactivex.Maybe<ManageStreamViewingRequestResult>
    fun manageStreamViewingLikeMaybe(streamId: Long, likesCount: Long): io.reactivex.Maybe<ManageStreamViewingRequestResult>
    fun manageStreamViewingCommentMaybe(streamId: Long, text: String, diamondAmount: Long, unique: Long): io.reactivex.Maybe<ManageStreamViewingRequestResult>
    fun requestStreamMaybe(streamId: Long): io.reactivex.Maybe<StreamInfoRequestResult>
    /**
     * Returns Unit, so no result or error reaches the caller through the return value.
     */
    fun sendComplaintOnCommentator(complaint: ComplaintOnCommentator)

    /**
     * Takes chat and info messages together; getChatListFlow and getInfoMessagesListFlow emit
     * these same element types.
     */
    fun insertStreamMessages(streamId: Long, comments: List<StreamChatMessage>, info: List<StreamInfoMessage>)
    fun insertOrUpdateGift(gift: StreamAvailableGift, receiverSexIsMale: Boolean)
    /**
     * Two overloads: this one has no receiverSexIsMale, while the other takes the flag that
     * insertOrUpdateGift and getStreamAvailableGiftsFlow also use.
     */
    fun updateExistingGift(gift: StreamAvailableGift)
    fun updateExistingGift(gift: StreamAvailableGift, receiverSexIsMale: Boolean)
    fun setStreamAuth(auth: StreamAuth)
    fun setStreamListHasMore(streamListType: StreamListType, hasMore: Boolean)
    fun setStreamDiamondRating(streamId: Long, diamondRating: Long)
    fun setStreamPaid(streamId: Long, streamPaid: VideoStreamPaid)
    fun deletePaidsForStream(streamId: Long)
    fun insertChatMessages(streamId: Long, list: List<StreamChatMessage>)
    fun insertChatMessage(streamId: Long, message: StreamChatMessage)
    fun setStreamGiftCounter(counter: Long)
    fun addFinishedStreamId(streamId: Long)
    fun setStreamViewingInfo(streamViewingInfo: StreamViewingInfo)
    fun setTtsState(ttsState: TtsState)
    fun setStreamPaidRatingElement(streamId: Long, paidRatingElement: VideoStreamPaidRatingElement)
    fun dropChat(streamId: Long)
    fun setStreamingInfo(streamingInfo: StreamingInfo)
    fun deleteStreamsList(type: StreamListType)
    fun updateStreamHosterInfo(streamHosterInfo: StreamHosterInfo)
    fun updateStreamInfo(streamInfo: StreamInfo)
    fun setStreamInfoList(list: List<StreamInfo>)
    fun setStreamEarnedCash(streamId: Long, earnedCash: StreamEarnedCash)
    /**
     * Takes the ids, StreamInfo list and StreamAuth list together for one list type;
     * deleteStreamsList takes the same list type.
     */
    fun insertStreamsList(type: StreamListType, streamsIds: List<Long>, streamInfoList: List<StreamInfo>, streamAuth: List<StreamAuth>)
    fun storeStreamMinTtsPrice(streamId: Long, minTtsPrice: Long)
    fun storeLastDistanceInfo(distanceInfo: StreamListDistanceInfo)
    /**
     * forceReload defaults to false, so a plain requestGifts() call passes false.
     */
    fun requestGifts(forceReload: Boolean = false)
    fun setStreamAuthList(list: List<StreamAuth>)
    fun setSubscribersBeforeStream(subscribersCount: Long)
}
