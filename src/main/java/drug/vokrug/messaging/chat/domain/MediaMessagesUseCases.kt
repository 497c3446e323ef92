/*
 * Coordinates sending, playing and displaying chat media by joining the sending repository,
 * conversation use cases, image storage and audio playback. Sending first takes one chat for the
 * peer, then hands its messagesTtl to the repository and shares the resulting state stream. An
 * internal subscription on that stream runs the side effects: stats, caching by mediaId, and the
 * sent notification. Audio calls forward to IAudioMessages keyed by mediaId, and display state
 * combines preview blocking with image loading. Subscriptions made here are kept in one composite.
 */
package drug.vokrug.messaging.chat.domain

import android.content.Context

import androidx.preference.PreferenceManager

import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.image.domain.ImageUseCases
import drug.vokrug.imageloader.domain.ImageState
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.IAudioMessages
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class MediaMessagesUseCases @Inject constructor(
    private val sendingMediaMessagesRepo: ISendingMediaMessagesRepo,
    private val conversationUseCases: IConversationUseCases,
    private val userUseCases: IUserUseCases,
    private val imageUseCases: ImageUseCases,
    private val audioMessages: IAudioMessages,
    private val context: Context
) {
    /**
     * Holds the pairing subscription and one side-effect subscription per sendMedia call.
     */
    private val composite = CompositeDisposable()

    init {
        // Each pairing reported by the repository is passed as its two values to connectPeerMaps.
        sendingMediaMessagesRepo.pairingInfo.subscribe {
            conversationUseCases.connectPeerMaps(it.first, it.second)
        }.storeToComposite(composite)
    }

    fun sendMedia(peer: ChatPeer, sendableMedia: SendableMedia, source: String): Flowable<SendingMediaState> {
        // share lets the side-effect subscription below and the caller's subscription run on one
        // upstream instead of each starting its own send; replaceMessage is handed to the
        // repository as a callback.
        val result = conversationUseCases.takeOneChat(peer)
                .flatMap { chat ->
                    sendingMediaMessagesRepo.sendMedia(sendableMedia, peer, userUseCases.getCurrentUserId(), chat.messagesTtl,
                            conversationUseCases::replaceMessage)
                }
                .share()

        // Only states carrying both a message and a mediaId pass, which is what keeps the
        // mediaId!! and message!! below from throwing.
        result
                .filter { it.message != null && it.mediaId != null }
                .subscribe({ state ->
                    if (state.state == SendingMediaState.State.START_UPLOADING) {
                        // The type label comes from the message's class, and anything else is
                        // reported as "unknown".
                        conversationUseCases.trackSendingStats(peer, when (state.message) {
                            is PhotoMessage -> "photo"
                            is VideoMessage -> "video"
                            is AudioMessage -> "audio"
                            else -> "unknown"
                        }, 0, source)
                    }
                    // On server approval the local media is registered under the state's mediaId:
                    // video previews as VIDEO_MESSAGE_PREVIEW, and photos as PHOTO_MESSAGE, the
                    // same ref getMediaMessageState later loads.
                    if (state.state == SendingMediaState.State.APPROVED_BY_SERVER) {
                        when(state.message) {
                            is VideoMessage -> state.image?.let { imageUseCases.storeImage(ImageType.VIDEO_MESSAGE_PREVIEW.getRef(state.mediaId!!), it) }
                            is PhotoMessage -> state.image?.let {
                                imageUseCases.storeImage(ImageType.PHOTO_MESSAGE.getRef(state.mediaId!!), it)
                            }
                            is AudioMessage -> {
                                // The local file path from the sent uri is recorded for this
                                // mediaId in audioMessages.
                                audioMessages.saveFile(state.mediaId, sendableMedia.uri.path)
                            }
                            else -> {}
                        }
                    }
                    // Reached at most once per COMPLETE state, and message is non-null thanks to
                    // the filter above.
                    if (state.state == SendingMediaState.State.COMPLETE) {
                        conversationUseCases.mediaMessageSent(peer, state.message!!)
                    }
                }, ::handleThrowable)
                .storeToComposite(composite)

        // Errors in the internal subscriber go to handleThrowable; the caller handles errors on
        // its own subscription.
        return result
    }

    fun mediaMessageState(message: IMediaMessage): Flowable<SendingMediaState> =
            sendingMediaMessagesRepo.getSendingMediaState(message)

    /**
     * Pause, cancel and resume all forward to the repository unchanged.
     */
    fun pauseUploading(message: IMediaMessage) {
        sendingMediaMessagesRepo.pauseUploading(message)
    }

    fun cancelUploading(message: IMediaMessage) {
        sendingMediaMessagesRepo.cancelUploading(message)
    }

    fun resumeUploading(message: IMediaMessage) {
        sendingMediaMessagesRepo.resumeUploading(message)
    }

    fun playAudio(peer: ChatPeer, message: AudioMessage, position: Int) {
        audioMessages.play(message.mediaId, position)
        // Every play call also marks the message as listened, even when resuming.
        conversationUseCases.markAudioMessageListened(peer, message)
    }

    fun pauseAudio(message: AudioMessage) {
        audioMessages.pause(message.mediaId)
    }

    fun pauseAudio() {
        audioMessages.pause()
    }

    fun seekAudio(message: AudioMessage, position: Int) {
        // position is a percentage of duration: with duration 30000 and position 50, seekTo gets
        // 30000 * 50 / 100 = 15000.
        audioMessages.seekTo(message.mediaId, (message.duration * position / 100).toInt())
    }

    fun getAudioVolumeLow(): BehaviorProcessor<Boolean> = audioMessages.getLowVolumeStream()

    fun getAudioState(message: AudioMessage): Flowable<AudioMessageState> {
        val observer = audioMessages.getObserver(message.mediaId)
        // Without a live observer a single paused state is emitted, with download 100 if the full
        // file is cached, else 0, plus the last known playing position.
        return if (observer == null) {
            val cachedFile = audioMessages.hasCompleteFile(message.mediaId)
            val position = audioMessages.getPlayingPosition(message.mediaId)
            Flowable.just(AudioMessageState(
                    AudioMessageState.State.TYPE_PAUSED,
                    if (cachedFile) 100 else 0,
                    position, message.duration
            ))
        } else {
            // When the observer stream completes, a final paused state with 100 percent and
            // position 0 is appended.
            observer.map {
                // Duration falls back to the message's own duration when the event reports 0 or
                // less.
                AudioMessageState(
                        // raw audio event type codes; all others map to paused
                        when (it.type) {
                            0 -> AudioMessageState.State.TYPE_DOWNLOAD_PROCESS
                            2 -> AudioMessageState.State.TYPE_DOWNLOAD_FAILED
                            3 -> AudioMessageState.State.TYPE_PLAYING_WHILE_DOWNLOADING
                            4 -> AudioMessageState.State.TYPE_PLAYING
                            else -> AudioMessageState.State.TYPE_PAUSED
                        },
                        it.downloadingPercent,
                        it.playingPosition,
                        if (it.duration > 0) it.duration else message.duration)
            }.concatWith<AudioMessageState>(Flowable.just(
                    AudioMessageState(AudioMessageState.State.TYPE_PAUSED, 100, 0, message.duration)))
        }
    }

    fun getMediaMessageState(peer: ChatPeer, message: IMediaMessage): Flowable<MediaMessageState> {
        val ratio: Float
        if (message is PhotoMessage) {
            // For a 1280 by 720 photo this gives 1.777…; other media types use 1.
            ratio = message.width.toFloat() / message.height
        } else {
            ratio = 1f
        }
        // Videos are marked available with no bitmap, photos load from the PHOTO_MESSAGE ref and
        // pass only once loading is COMPLETE, and unavailable media has no image; expired is
        // always false here.
        val image = if (message.mediaAvailable) {
            if (message is VideoMessage) {
                Flowable.just<MediaImageState>(MediaImageState({ null }, true, false))
            } else {
                imageUseCases.getImage(ImageType.PHOTO_MESSAGE.getRef(message.mediaId), Transformation.NONE, false)
                        .filter { it.state == ImageState.State.COMPLETE }
                        .map { state -> MediaImageState({ state.image }, true, false) }
            }
        } else {
            Flowable.just<MediaImageState>(MediaImageState({ null }, false, false))
        }
        // combineLatest emits only after both sources have emitted, so a photo shows nothing until
        // its image completes.
        return Flowable.combineLatest(
                conversationUseCases.blockMediaPreview(peer, message),
                image,
                BiFunction { preview, imageState -> Pair(preview, imageState) })
                .map { pair ->
                    val preview = pair.first
                    val (getBitmap, mediaAvailable, mediaExpired) = pair.second
                    // getBitmap is a lambda, so the bitmap is read on each combined emission.
                    val bitmap = getBitmap()
                    if (!mediaAvailable) {
                        MediaMessageState(null, 0f, false, false, false, {})
                    } else if (bitmap == null) {
                        // Reached by videos and by any image state without a bitmap: the ratio is
                        // kept but no image is shown.
                        MediaMessageState(null, ratio, preview, mediaAvailable, mediaExpired, {})
                    } else {
                        // The gallery save is attempted on every emission where the preview is not
                        // blocked.
                        if (!preview) {
                            trySaveToGallery(message)
                        }
                        MediaMessageState(
                                if (preview) imageUseCases.blurImage(bitmap) else bitmap,
                                ratio, preview, mediaAvailable, mediaExpired, {})
                    }
                }
    }

    private fun trySaveToGallery(message: IMediaMessage) {
        // Only photos qualify, and the setting defaults to true when it has never been stored.
        if (message is PhotoMessage && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("savePhotoMessageToGallery", true)) {
            imageUseCases.storeOriginalToGallery(ImageType.PHOTO_MESSAGE.getRef(message.mediaId))
        }
    }
}
