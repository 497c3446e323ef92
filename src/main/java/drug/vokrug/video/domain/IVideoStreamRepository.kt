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
import drug.vokrug.videostreams.StreamViewingInfo
import drug.vokrug.videostreams.StreamingDelegate
import drug.vokrug.videostreams.StreamingInfo
import drug.vokrug.videostreams.StreamingTypes
import drug.vokrug.videostreams.TtsState
import drug.vokrug.videostreams.VideoStreamPaid
import drug.vokrug.videostreams.VideoStreamPaidRatingElement
import vm.e_2

/**
 * Single point for stream data: flows to observe, Maybe-style calls that query or act on the
 * server, and setters that write what those calls return.
 */
interface IVideoStreamRepository {
    var streamingDelegate: StreamingDelegate?

    var streamingAccessState: StreamingAccessState
    var streamingControllerInstance: Any?
    var sessionStartToRenderFrames: Boolean
    var showStreamGiftIds: Boolean
    val ttsStateFlow: yl.h<TtsState>

    val internalEventsProcessor: e_2<Any>
    val streamingInfoFlow: yl.h<StreamingInfo>
    val streamViewingInfoFlow: vm.b<StreamViewingInfo?>
    val streamStateProcessor: vm.b<Boolean?>
    val finishedStreamIds: Set<Long>
    val streamGiftCounterFlow: yl.h<Long?>
    val recommendedStreamMaybe: yl.m_2<*>
    val subscribersBeforeStream: Long
    val lastDistanceInfo: StreamListDistanceInfo?
    var streamViewingEventsProcessor: vm.b<StreamPubEventBase?>

    fun getChatListFlow(streamId: Long): yl.h<List<StreamChatMessage?>?>
    fun getInfoMessagesListFlow(streamId: Long): yl.h<List<StreamInfoMessage?>?>
    /**
     * The gift list is kept apart by receiver sex and by VIP flag, so each pair of arguments has
     * its own list.
     */
    fun getStreamAvailableGiftsFlow(receiverSexIsMale: Boolean, isVipGiftsList: Boolean): yl.h<List<StreamAvailableGift?>?>
    fun getStreamPaidListFlow(streamId: Long): yl.h<List<VideoStreamPaid?>?>
    fun getStreamPaidRatingListFlow(streamId: Long): yl.h<List<VideoStreamPaidRatingElement?>?>
    fun getEarnedCashFlow(streamId: Long): yl.h<StreamEarnedCash?>
    fun getFinishedStreamsIdsFlow(): yl.h<Set<Long?>?>
    fun getStreamHosterInfoFlow(streamHosterId: Long): yl.h<StreamHosterInfo?>
    fun listenGiftUpdates(): yl.h<Boolean?>
    fun getStreamListHasMore(streamListType: StreamListType): yl.h<Boolean?>
    fun getStreamInfoFlow(streamId: Long): yl.h<StreamInfo?>
    fun getStreamAuthFlow(streamId: Long): yl.h<StreamAuth?>
    fun getStreamAuthListFlow(list: List<Long?>): yl.h<List<StreamAuth?>?>
    fun getStreamInfoListFlow(list: List<Long?>): yl.h<List<StreamInfo?>?>
    fun getStreamsListFlow(type: StreamListType): yl.h<List<Long?>?>
    fun listenStreamUpdates(streamId: Long): yl.h<Boolean?>
    fun getStreamMaxViewersCountFlow(streamId: Long): yl.h<Long?>
    fun listenMinTtsPrice(streamId: Long): yl.h<Long?>
    fun getStreamMinTtsPriceFlow(streamId: Long): yl.h<Long?>
    /**
     * Answers only whether the stream exists; details come from getStreamInfoFlow or
     * getStreamInfoMaybe.
     */
    fun getStreamExistSingle(streamId: Long): yl.f0_2<Boolean?>

    /**
     * Gift and super-like lists page by limit and offset.
     */
    fun requestGiftsListMaybe(streamId: Long, limit: Long, offset: Long): yl.m_2<*>
    fun requestSuperLikesListMaybe(streamId: Long, limit: Long, offset: Long): yl.m_2<*>
    /**
     * The unique value is nullable here and in sendGiftMaybe but required in
     * manageStreamViewingCommentMaybe.
     */
    fun sendVoteMaybe(userId: Long, streamId: Long, superLikeCurrency: Long, unique: Long?): yl.m_2<*>
    fun sendGiftMaybe(streamId: Long, userId: Long, giftId: Long, unique: Long?): yl.m_2<*>
    /**
     * Pages the stream list by offset.
     */
    fun requestStreamListMaybe(type: StreamListType, limit: Long, offset: Long): yl.m_2<*>
    /**
     * Pages the stream list by distance instead of by offset; storeLastDistanceInfo and
     * lastDistanceInfo hold the distance info between requests.
     */
    fun requestStreamListMaybe(
        type: StreamListType,
        limit: Long,
        distanceInfo: StreamListDistanceInfo
    ): yl.m_2<*>

    fun getStreamIdsListMaybe(type: StreamListType): yl.m_2<*>
    fun getStreamInfoMaybe(streamId: Long): yl.m_2<*>
    fun getStreamHosterInfoMaybe(streamHosterId: Long): yl.m_2<*>
    /**
     * Viewers page by a string cursor rather than by offset; null means no cursor is given.
     */
    fun getStreamViewers(streamId: Long, limit: Long, cursor: String?, onlyVipUsers: Boolean): yl.m_2<*>
    fun setSubscriptionState(streamerId: Long, state: Boolean): yl.m_2<*>
    fun manageStreamingMaybe(streamId: Long, action: ManageStreamingActions): yl.m_2<*>
    /**
     * Starts a stream of the given type with an initial member list;
     * manageStreamingAddViewersMaybe adds members to a stream already running.
     */
    fun manageStreamingInitMaybe(type: StreamingTypes, members: List<Long?>): yl.m_2<*>
    fun manageStreamingGetModerators(streamId: Long): yl.m_2<*>
    fun requestStreamingAccessState()
    fun manageStreamingModeratorKickViewerMaybe(streamId: Long, userId: Long): yl.m_2<*>
    fun manageStreamingAddViewersMaybe(streamId: Long, newMembers: List<Long?>): yl.m_2<*>
    fun manageStreamingChangeMinTtsPriceMaybe(streamId: Long, minTtsPrice: Long): yl.m_2<*>
    fun manageStreamingStreamerKickViewerMaybe(streamId: Long, userId: Long): yl.m_2<*>
    /**
     * Two ban calls exist, one for the streamer and one for a moderator; each takes
     * commentsAllowed rather than a ban flag.
     */
    fun manageStreamingStreamerBanCommentatorMaybe(streamId: Long, userId: Long, commentsAllowed: Boolean): yl.m_2<*>
    fun manageStreamingModeratorBanCommentsMaybe(streamId: Long, userId: Long, commentsAllowed: Boolean): yl.m_2<*>
    fun manageStreamingSetModeratorStatus(streamId: Long, userId: Long, status: Boolean): yl.m_2<*>
    fun manageStreamViewingMaybe(streamId: Long, action: ManageStreamViewingAction): yl.m_2<*>
    fun manageStreamViewingLikeMaybe(streamId: Long, likesCount: Long): yl.m_2<*>
    fun manageStreamViewingCommentMaybe(streamId: Long, text: String, diamondAmount: Long, unique: Long): yl.m_2<*>
    fun requestStreamMaybe(streamId: Long): yl.m_2<*>
    fun sendComplaintOnCommentator(complaint: ComplaintOnCommentator)

    /**
     * Stores comments and info messages for a stream in one call; insertChatMessages covers
     * comments alone.
     */
    fun insertStreamMessages(streamId: Long, comments: List<StreamChatMessage?>, info: List<StreamInfoMessage?>)
    fun insertOrUpdateGift(gift: StreamAvailableGift, receiverSexIsMale: Boolean)
    /**
     * One overload takes no receiver sex; the other updates the gift for the given receiver sex.
     */
    fun updateExistingGift(gift: StreamAvailableGift)
    fun updateExistingGift(gift: StreamAvailableGift, receiverSexIsMale: Boolean)
    fun setStreamAuth(auth: StreamAuth)
    fun setStreamListHasMore(streamListType: StreamListType, hasMore: Boolean)
    fun setStreamDiamondRating(streamId: Long, diamondRating: Long)
    fun setStreamPaid(streamId: Long, streamPaid: VideoStreamPaid)
    fun deletePaidsForStream(streamId: Long)
    fun insertChatMessages(streamId: Long, list: List<StreamChatMessage?>)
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
    fun setStreamInfoList(list: List<StreamInfo?>)
    fun setStreamEarnedCash(streamId: Long, earnedCash: StreamEarnedCash)
    /**
     * Stream ids, their infos and their auths are written in one call, so the list and its details
     * arrive together.
     */
    fun insertStreamsList(type: StreamListType, streamsIds: List<Long?>, streamInfoList: List<StreamInfo?>, streamAuth: List<StreamAuth?>)
    fun storeStreamMinTtsPrice(streamId: Long, minTtsPrice: Long)
    fun storeLastDistanceInfo(distanceInfo: StreamListDistanceInfo)
    /**
     * Defaults to no forced reload.
     */
    fun requestGifts(forceReload: Boolean = false)
    fun setStreamAuthList(list: List<StreamAuth?>)
    fun setSubscribersBeforeStream(subscribersCount: Long)
}
