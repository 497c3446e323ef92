/*
 * Defines the contract of a store for video stream data. It is written to through set, insert,
 * update and delete methods, and read back either as RxJava Flowable streams that can emit many
 * times or as Maybe and Single values for one-shot lookups. A second group of methods, named
 * request and manage, return a Maybe holding a typed server result, such as a page of a stream
 * list or the outcome of a streaming action. Most members are keyed by a Long stream id. List
 * methods also take a StreamListType, and paged requests take a limit and an offset.
 */
package drug.vokrug.video.data

import drug.vokrug.video.data.server.ManageStreamViewingRequestResult
import drug.vokrug.video.data.server.ManageStreamingRequestResult
import drug.vokrug.video.data.server.PaidAnswer
import drug.vokrug.video.data.server.StreamGiftsRequestResult
import drug.vokrug.video.data.server.StreamInfoRequestResult
import drug.vokrug.video.data.server.StreamSuperLikesRequestResult
import drug.vokrug.video.data.server.StreamUpdatesAnswer
import drug.vokrug.video.data.server.StreamingAccessState
import drug.vokrug.video.data.server.StreamsListRequestResult
import drug.vokrug.videostreams.ManageStreamViewingAction
import drug.vokrug.videostreams.ManageStreamingActions
import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamChatMessage
import drug.vokrug.videostreams.StreamHosterInfo
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamInfoMessage
import drug.vokrug.videostreams.StreamListElement
import drug.vokrug.videostreams.StreamListType
import drug.vokrug.videostreams.StreamViewingInfo
import drug.vokrug.videostreams.StreamingInfo
import drug.vokrug.videostreams.StreamingTypes
import drug.vokrug.videostreams.VideoStreamPaid
import drug.vokrug.videostreams.VideoStreamPaidRatingElement

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

interface IVideoStreamRepository {
    fun deletePaidsForStream(streamId: Long)
    fun dropChat(streamId: Long)

    fun insertChatMessages(streamId: Long, list: List<StreamChatMessage>)
    fun insertChatMessage(streamId: Long, message: StreamChatMessage)
    /**
     * Takes chat messages and info messages together in one call, both tied to the same stream id.
     */
    fun insertStreamMessages(streamId: Long, messages: List<StreamChatMessage>, list: List<StreamInfoMessage>)

    fun setStreamInfoList(list: List<StreamInfo>)
    fun setStreamPaid(streamId: Long, streamPaid: VideoStreamPaid)
    fun setStreamPaidRatingElement(streamId: Long, paidRatingElement: VideoStreamPaidRatingElement)
    fun setStreamEarnedCoins(streamId: Long, earnedCoinsCount: Long)
    fun setStreamAuth(auth: StreamAuth)
    fun setStreamAuthList(list: List<StreamAuth>)

    fun getEarnedCoinsFlow(streamId: Long): Flowable<Long>
    fun getStreamMaxViewersCountFlow(streamId: Long): Flowable<Long>
    /**
     * The Maybe gives at most one StreamInfo, while getStreamInfoFlow below returns a Flowable
     * that can emit many.
     */
    fun getStreamInfoMaybe(streamId: Long): Maybe<StreamInfo>
    fun getStreamInfoFlow(streamId: Long): Flowable<StreamInfo>
    /**
     * Looks up many stream ids through one Flowable of a list, instead of one flow per id.
     */
    fun getStreamInfoListFlow(list: List<Long>): Flowable<List<StreamInfo>>
    fun getStreamPaidListFlow(streamId: Long): Flowable<List<VideoStreamPaid>>
    fun getStreamPaidRatingListFlow(streamId: Long): Flowable<List<VideoStreamPaidRatingElement>>
    fun getStreamAuthFlow(streamId: Long): Flowable<StreamAuth>
    fun getStreamAuthListFlow(list: List<Long>): Flowable<List<StreamAuth>>
    fun getChatListFlow(streamId: Long): Flowable<List<StreamChatMessage>>
    fun getInfoMessagesListFlow(streamId: Long): Flowable<List<StreamInfoMessage>>

    fun requestStreamMaybe(streamId: Long): Maybe<StreamInfoRequestResult>
    /**
     * Limit and offset are both Long values for paging; for example, limit 20 with offset 40 would
     * select items 41 to 60.
     */
    fun requestSuperLikesListMaybe(streamId: Long, limit: Long, offset: Long): Maybe<StreamSuperLikesRequestResult>
    fun requestGiftsListMaybe(streamId: Long, limit: Long, offset: Long): Maybe<StreamGiftsRequestResult>
    fun manageStreamingMaybe(streamId: Long, action: ManageStreamingActions): Maybe<ManageStreamingRequestResult>
    fun manageStreamViewingMaybe(streamId: Long, action: ManageStreamViewingAction): Maybe<ManageStreamViewingRequestResult>
    /**
     * Unlike the other manage calls, this one takes no stream id, only a StreamingTypes value and
     * a list of member ids.
     */
    fun manageStreamingInitMaybe(type: StreamingTypes, members: List<Long>): Maybe<ManageStreamingRequestResult>
    fun manageStreamingAddViewersMaybe(streamId: Long, newMembers: List<Long>): Maybe<ManageStreamingRequestResult>
    fun manageStreamingBanCommentatorMaybe(streamId: Long, userId: Long): Maybe<ManageStreamingRequestResult>
    fun manageStreamViewingLikeMaybe(streamId: Long, likesCount: Long): Maybe<ManageStreamViewingRequestResult>
    fun manageStreamViewingCommentMaybe(streamId: Long, text: String): Maybe<ManageStreamViewingRequestResult>
    /**
     * Returns nothing, unlike the other request methods, so a caller gets no answer from the call
     * itself.
     */
    fun requestStreamingAccessState()
    fun listenStreamUpdates(streamId: Long): Flowable<List<StreamUpdatesAnswer>>

    /**
     * Returns a plain StreamingAccessState rather than a stream, so a caller reads the value once
     * and sees no later changes through this call.
     */
    fun getStreamingAccessState(): StreamingAccessState
    fun setStreamingAccessState(accessState: StreamingAccessState)
    fun getStreamingInfoFlow(): Flowable<StreamingInfo>
    fun setStreamingInfo(streamingInfo: StreamingInfo)
    fun getStreamViewingInfoFlow(): Flowable<StreamViewingInfo>
    fun setStreamViewingInfo(streamViewingInfo: StreamViewingInfo)
    fun sendComplaintOnCommentator(streamId: Long, userId: Long)
    fun requestStreamListMaybe(type: StreamListType, limit: Long, offset: Long): Maybe<StreamsListRequestResult>
    /**
     * A paging flag kept per StreamListType, read here as a Flowable of Boolean and written by
     * setStreamListHasMore.
     */
    fun getStreamListHasMore(streamListType: StreamListType): Flowable<Boolean>
    fun setStreamListHasMore(streamListType: StreamListType, hasMore: Boolean)
    /**
     * Takes the ids of a list together with the StreamInfo and StreamAuth records for those
     * streams in one call.
     */
    fun insertStreamsList(type: StreamListType, streamsIds: List<Long>, streamInfoList: List<StreamInfo>, streamAuth: List<StreamAuth>)
    fun getStreamIdsListMaybe(type: StreamListType): Maybe<List<Long>>
    fun getStreamsListFlow(type: StreamListType): Flowable<List<StreamListElement>>

    fun getStreamHosterInfoFlow(streamHosterId: Long): Flowable<StreamHosterInfo>
    fun getStreamHosterInfoMaybe(streamHosterId: Long): Maybe<StreamHosterInfo>
    fun updateStreamInfo(streamInfo: StreamInfo)
    fun updateStreamHosterInfo(streamHosterInfo: StreamHosterInfo)
    fun deleteStreamsList(type: StreamListType)

    /**
     * Finished ids come back as a Set, so calling addFinishedStreamId twice with the same id
     * cannot show up as a duplicate.
     */
    fun getFinishedStreamsIdsFlow(): Flowable<Set<Long>>
    fun addFinishedStreamId(streamId: Long)
    /**
     * A Single always yields exactly one Boolean, unlike the Maybe lookups, which may complete
     * empty.
     */
    fun getStreamExistSingle(streamId: Long): Single<Boolean>

    /**
     * The argument order differs between the two send methods: this one takes userId before
     * streamId, while sendGiftMaybe takes streamId first. In both, unique is nullable, and the
     * answer is a PaidAnswer.
     */
    fun sendVoteMaybe(userId: Long, streamId: Long, unique: Long?): Maybe<PaidAnswer>
    fun sendGiftMaybe(streamId: Long, userId: Long, giftId: Long, unique: Long?): Maybe<PaidAnswer>
    /**
     * Returns nothing, like requestStreamingAccessState.
     */
    fun loadGifts()
}
