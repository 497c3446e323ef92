package drug.vokrug.video.domain

import com.google.gson.Gson

import drug.vokrug.IOScheduler
import drug.vokrug.RequestResult
import drug.vokrug.runOnIo
import drug.vokrug.subscribeWithLogError
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.video.data.server.StreamGiftsRequestResult
import drug.vokrug.video.data.server.StreamInfoRequestResult
import drug.vokrug.video.data.server.StreamSuperLikesRequestResult
import drug.vokrug.video.presentation.chat.StreamCommentType
import drug.vokrug.video.presentation.chat.StreamCustomEventMessage
import drug.vokrug.videostreams.CommentType
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.ManageStreamingActions
import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamChatMessage
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamInfoMessage
import drug.vokrug.videostreams.StreamingInfo
import drug.vokrug.videostreams.TtsState
import drug.vokrug.videostreams.VideoStreamPaidRatingElement

import org.json.JSONObject

@UserScope
class VideoStreamUseCasesImpl(
    private val streamsRepository: IVideoStreamRepository,
    private val userUseCases: IUserUseCases,
    private val picasso: com.squareup.picasso.Picasso,
    private val requests: io.reactivex.disposables.CompositeDisposable,
) : IVideoStreamUseCases, IDestroyable {

    // Sends the commentator moderation request only while the stream is active
    private fun setCommentsAllowedStatus(userId: Long, isAllowed: Boolean, info: StreamingInfo) {
        if (info.state != StreamingInfo.StreamingState.ACTIVE) {
            return
        }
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
        val gson = Gson()
        // Each attempt is wrapped on its own, so a parse or handler exception for one event type
        // is swallowed and the next type is still tried.
        kotlin.runCatching {
            val message = gson.fromJson(
                event.toString(),
                StreamCustomEventMessage.TtsMessageEvent::class.java
            )
            // Gson fills any JSON object into the target class and leaves missing fields at their
            // defaults, so only the type field decides which handler runs.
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

        // The Result is a failure only if the VIP_JOINED_CHAT parse or handler throws; an event of
        // another type still yields success.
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
        // With no viewing info, the message is stored under stream id 0.
        val streamId = streamsRepository.getStreamViewingInfoFlow().value?.streamId ?: 0L
        // Only the current user's own TTS event moves the TTS state to READY_SHOW_NEXT; other
        // users' events are only added to chat.
        if (message.userId == userUseCases.currentUserId) {
            setTtsState(TtsState.READY_SHOW_NEXT)
        }
        // The timestamp is the local receive time, not a time taken from the event.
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
        val infoMessages = listOf(
            StreamInfoMessage(
                StreamInfoMessage.Type.VIP_JOINED,
                message.userId,
                System.currentTimeMillis(),
            )
        )
        // Only an info message is inserted; the chat message list is empty.
        streamsRepository.insertStreamMessages(
            streamsRepository.getStreamViewingInfoFlow().value?.streamId ?: 0L,
            emptyList(),
            infoMessages
        )
    }

    private fun processZennoNiaVipJoinChatEvent(message: StreamCustomEventMessage.VipJoinChatMessageEvent) {
        message.toString()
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
        // When warmUpPreviews is off, no previews are fetched at all.
        if (streamingConfig.warmUpPreviews) {
            streamAuth.forEach { streamAuth ->
                val url = streamingConfig.previewAddress + "/$previewSize/" + streamAuth.uuid
                picasso.load(url).priority(com.squareup.picasso.Picasso.Priority.LOW).fetch()
            }
        }
    }

    private fun requestStreamIfNotExist(streamInfo: StreamInfo) {
        // Nothing happens if the stream is already known locally.
        streamsRepository.getStreamExistSingle(streamInfo.id)
            .subscribeWithLogError(requests) { isExist: Boolean ->
                if (!isExist) {
                    // Stored info is replaced only when it lists streamers, but full info is
                    // requested either way.
                    if (!streamInfo.streamersIds.isEmpty()) {
                        streamsRepository.updateStreamInfo(streamInfo)
                    }
                    requestStreamInfo(streamInfo.id)
                }
            }
    }

    private fun preloadStreamGiftImages(streamGiftIds: List<Long>): io.reactivex.disposables.Disposable {
        // Image preloading runs on the IO scheduler, not on the caller's thread.
        return runOnIo {
            streamGiftIds.forEach { giftId ->
                val imgRef = ImageType.GIFT.getSmallRef(giftId)
                IImageLoader.getInstance()
                    .preLoadImage(imgRef.url, imgRef.id, ShapeProvider.ORIGINAL)
            }
        }
    }

    private fun toSuperLikesWithResult(result: StreamSuperLikesRequestResult): Pair<List<*>, RequestResult> {
        val (_, _, superLikes, requestResult) = result
        return Pair(superLikes, requestResult)
    }

    private fun isRequestSuccessful(pair: Pair<*, RequestResult>): Boolean {
        val (_, requestResult) = pair
        // Any result other than SUCCESS counts as failure.
        return requestResult == RequestResult.SUCCESS
    }

    private fun setSuperLikeSenderRating(streamId: Long, user: User) {
        // The sender is stored as a shared user before the rating element refers to it by id.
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
        // Unlike a super-like element, a gift element also carries the diamond amount.
        val value = VideoStreamPaidRatingElement(user.userId, diamondsAmount)
        streamsRepository.setStreamPaidRatingElement(streamId, value)
    }

    private fun hasStreamData(result: StreamInfoRequestResult): Boolean {
        // Either field alone counts as stream data.
        return result.streamInfo != null || result.streamersList != null
    }

    private fun markStreamFinishedIfUnavailable(streamId: Long, isAvailable: Boolean) {
        // Available streams are never removed from the finished set here.
        if (!isAvailable) {
            streamsRepository.addFinishedStreamId(streamId)
        }
    }

    companion object
}
