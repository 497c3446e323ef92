/*
 * Uploads photo, video and audio attachments to a chat peer in chunks, and exposes server
 * notifications and pairing info tied to those uploads. sendMedia picks a path by media type.
 * Audio and video read the duration and open the file stream, while photos first go through
 * compressImage. Every path ends in sendMediaMessage, which wraps a per-message chunk sender in a
 * MediaUploader. That uploader stays in a map keyed by message from creation until its flow
 * terminates, so pause, resume and cancel reach it only in that window. Chunk responses from user
 * peers also push sender pairs to the pairing stream.
 */
package drug.vokrug.messaging.chat.data

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import com.lannetia.stat.domain.IStatUseCases
import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.FilePickUtils
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.fakeIds.IFakeIdUseCases
import drug.vokrug.image.IMemoryManager
import drug.vokrug.image.ImageCompressorConfig
import drug.vokrug.imageloader.IImageCompressUseCases
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.data.chats.serverParam
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.SendableMedia
import drug.vokrug.messaging.chat.domain.SendingMediaState
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.video.VideoMessagesConfig
import drug.vokrug.repeatLastElementBeforeComplete
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.stats.Statistics
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.io.InputStream

/**
 * One instance per user scope, so the uploader map and the pairing stream are shared by every send
 * made during that scope.
 */
@UserScope
class MediaDataSource(
    private val context: Context,
    private val serverDataSource: IServerDataSource,
    private val fakeIdUseCases: IFakeIdUseCases,
    private val configUseCases: IConfigUseCases,
    private val timeUseCases: IDateTimeUseCases,
    private val memoryManager: IMemoryManager,
    private val compressImagesUseCases: IImageCompressUseCases,
    private val statUseCases: IStatUseCases
) {
    /**
     * Server stream for the same command id that the chunk requests use; each emitted value is a
     * parameter array.
     */
    private val mediaNotifications = serverDataSource.listen(137)

    /**
     * Hot stream with no replay: a subscriber sees only pairs emitted after it subscribes.
     */
    private val pairingInfo = PublishProcessor.create<Pair<Long, Long>>()

    /**
     * Entries are added in sendMediaMessage and removed when that message's upload flow
     * terminates.
     */
    private val activeUploaders = mutableMapOf<IMediaMessage, MediaUploader>()

    /**
     * Returns null without effect when the message has no active uploader; pause and resume below
     * behave the same.
     */
    fun cancelUploading(message: IMediaMessage): Unit? =
        activeUploaders[message]?.cancelUpload()

    fun pauseUploading(message: IMediaMessage): Unit? =
        activeUploaders[message]?.pause()

    fun resumeUploading(message: IMediaMessage): Unit? =
        activeUploaders[message]?.resume()

    /**
     * Keeps only notifications whose second parameter is a Long equal to mediaId; a shorter array
     * would fail at the index lookup.
     */
    fun getMediaNotifications(mediaId: Long) =
        mediaNotifications
            .filter { params ->
                val notificationMediaId = params[1]
                notificationMediaId is Long && mediaId == notificationMediaId
            }

    fun getPairingInfo(): Flowable<Pair<Long, Long>> = pairingInfo

    /**
     * The same fake id fills both the first and third lambda arguments, so a new media message
     * uses one value as both message id and upload id, stamped with server time.
     */
    private fun <T : IMediaMessage> createMessage(messageCreator: (messageId: Long, timestamp: Long, uploadId: Long) -> T): T {
        val uploadId = fakeIdUseCases.getId()
        return messageCreator(uploadId, timeUseCases.getServerTime(), uploadId)
    }

    /**
     * Each call builds a fresh sender with its own mediaId, so chunk state is never shared between
     * messages.
     */
    private fun getChunkSender(peer: ChatPeer, message: IMediaMessage): IChunkSender {
        return object : IChunkSender {
            /**
             * Null for the first chunk; after each successful response it takes the id the server
             * returned, and later chunks send that id so the server can join them.
             */
            var mediaId: Long? = null
            /**
             * Each request carries the peer, a triple of chunk index, chunk count and message
             * time, the media id known so far, and the raw bytes.
             */
            override fun send(currentChunk: Int, chunkCount: Int, data: ByteArray): Maybe<Pair<ChunkResult, Long?>> {
                return serverDataSource
                    .request(137, arrayOf(
                        peer.serverParam(),
                        arrayOf(currentChunk.toLong(), chunkCount.toLong(), message.time), mediaId, data)
                    )
                    .map { values -> toChunkPair(peer, this@MediaDataSource, values) }
                    .doOnSuccess(::storeMediaId)
                    .onErrorResumeNext(::mapErrorToChunkResult)
            }

            /**
             * The response is read as error code, optional media id and sender id, in that order;
             * a non-Long code or sender id throws a cast error.
             */
            private fun toChunkPair(peer: ChatPeer, source: MediaDataSource, values: Array<out Any?>): Pair<ChunkResult, Long?> {
                val errCode  = (values[0] as Long).toInt()
                val mediaId  = values[1] as Long?
                val senderId = values[2] as Long
                // Only user peers publish pairing info, as (peer id, sender id from the response).
                if (peer.type == ChatPeer.Type.USER) {
                    source.pairingInfo.onNext(Pair(peer.id, senderId))
                }
                // For example, code 1 counts as success just like 0, codes 5 and 6 both mean
                // unsupported type, and an unlisted code such as 3 falls to chunk-corrupt.
                return Pair(
                    when (errCode) {
                        0 -> ChunkResult.SUCCESS
                        1 -> ChunkResult.SUCCESS
                        5 -> ChunkResult.ERROR_UNSUPPORTED_FILE_TYPE
                        6 -> ChunkResult.ERROR_UNSUPPORTED_FILE_TYPE
                        7 -> ChunkResult.ERROR_IGNORE
                        9 -> ChunkResult.ERROR_PRIVACY_VIOLATION
                        else -> ChunkResult.ERROR_CHUNK_CORRUPT
                    },
                    mediaId
                )
            }

            /**
             * Overwrites on every success, so a response without an id clears the stored one for
             * later chunks.
             */
            private fun storeMediaId(pair: Pair<ChunkResult, Long?>) {
                mediaId = pair.second
            }

            /**
             * Timeouts become a normal ERROR_CONNECTION result, leaving the uploader to decide
             * whether to retry; any other error still fails the Maybe.
             */
            private fun mapErrorToChunkResult(error: Throwable): MaybeSource<Pair<ChunkResult, Long?>> {
                return if (error is DgvgCommandTimeoutException) {
                    Maybe.just(Pair(ChunkResult.ERROR_CONNECTION, null))
                } else {
                    Maybe.error(error)
                }
            }
        }
    }

    /**
     * Media types other than these three get a single unsupported-file state with no message
     * attached.
     */
    fun sendMedia(media: SendableMedia, peer: ChatPeer, senderId: Long, ttl: Long): Flowable<SendingMediaState> =
        when (media.type) {
            IMediaCollectionProvider.Media.Type.VIDEO -> sendVideoMessage(media.uri, peer, senderId, ttl)
            IMediaCollectionProvider.Media.Type.AUDIO -> sendAudioMessage(media.uri, peer, senderId, ttl)
            IMediaCollectionProvider.Media.Type.PHOTO -> sendPhotoMessage(media.uri, peer, senderId, ttl)
            else -> {
                Flowable.just(SendingMediaState(SendingMediaState.State.ERROR_UNSUPPORTED_FILE, null, 0, null, null, false))
            }
        }

    /**
     * Returns the duration in milliseconds, or 0 when metadata is missing or any step throws; the
     * retriever is released in every case.
     */
    private fun getMediaDuration(uri: Uri): Long {
        return MediaMetadataRetriever().let { retriever ->
            try {
                retriever.setDataSource(context, uri)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            } catch (e: Exception) {
                0L
            } finally {
                retriever.release()
            }
        }
    }

    /**
     * A failure to open the stream is caught here, and the caller gets one unsupported-file state
     * instead of an error.
     */
    private fun sendAudioMessage(uri: Uri, peer: ChatPeer, senderId: Long, ttl: Long): Flowable<SendingMediaState> {
        val duration: Long = getMediaDuration(uri)

        return try {
            sendMediaMessage(
                stream = FilePickUtils.getStream(uri, context),
                thumbnail = null,
                peer = peer,
                message = createMessage { uploadId, time, messageId ->
                    createAudioMessage(senderId, ttl, duration, uploadId, time, messageId)
                }
            )
        } catch (e: Exception) {
            Statistics.userAction("attach.send.video_not_found")
            CrashCollector.logException(e)
            Flowable.just(SendingMediaState(SendingMediaState.State.ERROR_UNSUPPORTED_FILE, null, 0, null, null, false))
        }
    }

    /**
     * Audio and video messages are created with the same argument order and differ only in type.
     */
    private fun createAudioMessage(senderId: Long, ttl: Long, duration: Long, uploadId: Long, time: Long, messageId: Long) =
        AudioMessage(uploadId, senderId, time, ttl, messageId, false, duration, true)

    private fun sendVideoMessage(uri: Uri, peer: ChatPeer, senderId: Long, ttl: Long): Flowable<SendingMediaState> {
        var thumbnail: Bitmap? =
            try {
                // The thumbnail is built from the URI path, falling back to an empty string when
                // the path is null; a failure leaves it null rather than stopping the send.
                ThumbnailUtils.createVideoThumbnail(uri.path ?: "", MediaStore.Images.Thumbnails.MINI_KIND)
            } catch (e: Exception) {
                CrashCollector.logException(e)
                null
            }

        // A missing thumbnail is only reported; the upload continues without a preview.
        if (thumbnail == null) {
            statUseCases.reportEvent("SendMedia", "video thumbnail is null")
        }

        val duration = getMediaDuration(uri)
        // Without this config the duration check is skipped and any length is sent.
        val config = configUseCases.getJson(Config.VIDEO_MESSAGES, VideoMessagesConfig::class.java)
        if (config != null) {
            // Both bounds are inclusive. With minDuration 1000, a file whose duration could not be
            // read (0) is rejected here.
            if (duration < config.minDuration || duration > config.maxDuration) {
                return Flowable.just(SendingMediaState(SendingMediaState.State.ERROR_UNSUPPORTED_FILE, thumbnail, 0, null, null, false))
            }
        }

        return try {
            sendMediaMessage(
                stream = FilePickUtils.getStream(uri, context),
                thumbnail = thumbnail,
                peer = peer,
                message = createMessage { uploadId, time, messageId ->
                    createVideoMessage(senderId, ttl, duration, uploadId, time, messageId)
                }
            )
        } catch (e: Exception) {
            Statistics.userAction("attach.send.video_not_found")
            CrashCollector.logException(e)
            return Flowable.just(SendingMediaState(SendingMediaState.State.ERROR_UNSUPPORTED_FILE, thumbnail, 0, null, null, false))
        }
    }

    private fun createVideoMessage(senderId: Long, ttl: Long, duration: Long, uploadId: Long, time: Long, messageId: Long) =
        VideoMessage(uploadId, senderId, time, ttl, messageId, false, duration, true)

    /**
     * Unlike audio and video, the stream is opened outside any try block, so a failure there
     * propagates to the caller instead of becoming an error state.
     */
    private fun sendPhotoMessage(uri: Uri, peer: ChatPeer, senderId: Long, ttl: Long): Flowable<SendingMediaState> {
        val compressionConfig = configUseCases.getJson(Config.IMAGE_COMPRESSION, ImageCompressorConfig::class.java)
        val config = compressionConfig?.message
        // Values from the message section of the compression config win; each missing one falls
        // back to its own integer config key.
        val jpgQuality     = config?.quality ?: configUseCases.getInt(Config.PHOTO_MESSAGE_QUALITY)
        val targetMinWidth = config?.width   ?: configUseCases.getInt(Config.PHOTO_MESSAGE_MAX_WIDTH)

        // The bound is square: height uses the same pixel size as width.
        val maxWidth  = context.resources.getDimensionPixelSize(R.dimen.photo_message_max_size)
        val maxHeight = maxWidth

        // The message is created once, before compression, so every preview state and the final
        // upload share one id and timestamp.
        val message = createMessage { uploadId, time, messageId ->
            createPhotoMessage(senderId, ttl, uploadId, time, messageId)
        }
        // Each compression state becomes a pair of the raw state and a PREPROCESSING state. That
        // state carries a message copy holding the current width and height.
        return compressImage(
            context,
            FilePickUtils.getStream(uri, context),
            context.cacheDir,
            jpgQuality,
            targetMinWidth,
            targetMinWidth,
            maxWidth,
            maxHeight,
            compressImagesUseCases,
            memoryManager
        )
                .map { state ->
                    Pair(
                        state,
                        SendingMediaState(
                            SendingMediaState.State.PREPROCESSING,
                            state.thumbnail,
                            0,
                            message.copy(width = state.width.toLong(), height = state.height.toLong()),
                            message.mediaId,
                            false
                        )
                    )
                }
                .repeatLastElementBeforeComplete()
                .flatMap { pair ->
                    // the second value marks the final processing state, which is the one to upload
                    if (pair.second) {
                        // The final processing state's message copy, with its measured size, is
                        // what gets uploaded.
                        val imageProcessingState: ImageProcessingState? = pair.first?.first
                        val repacked: InputStream? = imageProcessingState?.processedStream
                        if (repacked != null) {
                            sendMediaMessage(
                                stream = repacked,
                                thumbnail = imageProcessingState?.thumbnail,
                                peer = peer,
                                message = pair.first?.second?.message!!
                            )
                        } else {
                            // A final state without a processed stream ends the flow without
                            // sending anything or raising an error.
                            Flowable.empty()
                        }
                    } else {
                        // Intermediate states are passed through as preprocessing progress.
                        Flowable.just(pair.first!!.second)
                    }
                }
                .subscribeOn(Schedulers.io())
                .share()
    }

    /**
     * Width and height start at 0 and are filled in from compression results.
     */
    private fun createPhotoMessage(senderId: Long, ttl: Long, uploadId: Long, time: Long, messageId: Long) =
        PhotoMessage(uploadId, senderId, time, ttl, messageId, false, 0L, 0L)

    /**
     * The stream is passed to the uploader as given, including null.
     */
    private fun sendMediaMessage(
        stream: InputStream?,
        thumbnail: Bitmap?,
        peer: ChatPeer,
        message: IMediaMessage
    ): Flowable<SendingMediaState> {
        // Attempt limit and chunk size come from the photo upload config keys, even for audio and
        // video.
        val uploader = MediaUploader(
            this,
            getChunkSender(peer, message),
            context,
            configUseCases.getInt(Config.UPLOAD_PHOTO_MAX_ATTEMPTS_KEY),
            configUseCases.getInt(Config.UPLOAD_PHOTO_CHUNK_SIZE_KEY)
        )
        // Registered before anyone subscribes, so pause and cancel work as soon as the flow is
        // returned.
        activeUploaders[message] = uploader
        // Each uploader state is enriched with the thumbnail and with the original message
        // whenever the uploader reports no final one.
        return uploader.startUpload(stream)
                .map { state -> SendingMediaState(
                    state.state,
                    thumbnail,
                    state.percent,
                    state.finalMessage ?: message,
                    state.mediaId,
                    state.pausable
                )}
                .doOnNext { state ->
                    val finishedMessage = state.message
                    // The finish notice fires only for COMPLETE states that carry a message.
                    if (finishedMessage != null && state.state == SendingMediaState.State.COMPLETE) {
                        uploader.notifyUploadFinished(finishedMessage)
                    }
                }
                .doOnTerminate {
                    // Drop the finished uploader from activeUploaders
                    val values = activeUploaders.filterValues { it == uploader }
                    // Removal goes by value, so every key mapped to this uploader is dropped, even
                    // if the map entry was replaced.
                    values.forEach {
                        activeUploaders.remove(it.key)
                    }
                }
                .startWith(
                    SendingMediaState(
                        SendingMediaState.State.START_UPLOADING,
                        thumbnail,
                        0,
                        message,
                        message.mediaId,
                        true
                    )
                )
                .share()
    }
}
