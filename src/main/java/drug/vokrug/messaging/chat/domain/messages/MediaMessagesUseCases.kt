/*
 * Manages media messages in chats. Upload control is passed straight to the sending-media
 * repository. Audio player events become playback states for each message. Photo and video
 * messages get display states that combine image loading with the preview-blocking flag. At
 * construction it subscribes, through subscribeOnIO, to the repository's pairing info and hands
 * each pair to the conversation use cases; that subscription is kept in the composite disposable.
 * Sending first reads the peer's chat to get its message TTL, and photo display can trigger a
 * delayed save of the original image to the gallery.
 */
package drug.vokrug.messaging.chat.domain.messages

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import androidx.preference.PreferenceManager
import drug.vokrug.IOScheduler
import drug.vokrug.annotations.UserScope
import drug.vokrug.image.domain.ImageUseCases
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageState
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.IAudioMessages
import drug.vokrug.messaging.chat.data.messages.remote.ISendingMediaMessagesRepo
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.AudioMessageState
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.MediaImageState
import drug.vokrug.messaging.chat.domain.MediaMessageState
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.SendableMedia
import drug.vokrug.messaging.chat.domain.SendingMediaState
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.runAfterDelay
import drug.vokrug.subscribeWithLogError

@UserScope
class MediaMessagesUseCases(
        private val sendingMediaMessagesRepo: ISendingMediaMessagesRepo,
        private val conversationUseCases: IConversationUseCases,
        private val chatsUseCases: IChatsUseCases,
        private val messagesUseCases: IMessagesUseCases,
        private val userUseCases: IUserUseCases,
        private val imageUseCases: ImageUseCases,
        private val audioMessages: IAudioMessages,
        private val context: Context
) {

    /**
     * Holds the pairing-info subscription started in init; no other subscription is added to it
     * here.
     */
    private val composite = io.reactivex.disposables.CompositeDisposable()

    init {
        composite.add(
                IOScheduler.subscribeOnIO(sendingMediaMessagesRepo.getPairingInfo())
                        .subscribeWithLogError { (first, second) ->
                            conversationUseCases.connectPeerMaps(first, second)
                        }
        )
    }

    /**
     * Returns whatever the repository gives, so callers must handle a null flowable.
     */
    fun mediaMessageState(message: IMediaMessage): io.reactivex.Flowable<SendingMediaState>? {
        return sendingMediaMessagesRepo.getSendingMediaState(message)
    }

    fun pauseUploading(message: IMediaMessage) {
        sendingMediaMessagesRepo.pauseUploading(message)
    }

    fun resumeUploading(message: IMediaMessage) {
        sendingMediaMessagesRepo.resumeUploading(message)
    }

    fun cancelUploading(message: IMediaMessage) {
        sendingMediaMessagesRepo.cancelUploading(message)
    }

    fun getSendingMediaMessages(): List<IMediaMessage> {
        return sendingMediaMessagesRepo.getSendingMediaMessages()
    }

    @SuppressLint("SwitchIntDef")
    fun getAudioState(message: AudioMessage): io.reactivex.Flowable<AudioMessageState> {
        val observer = audioMessages.getObserver(message.mediaId)
        // A null observer means there are no live player events, so one paused state is built from
        // stored data: progress 100 if the whole file is present, else 0, plus the saved playing
        // position.
        if (observer == null) {
            val complete = audioMessages.hasCompleteFile(message.mediaId)
            val position = audioMessages.getPlayingPosition(message.mediaId)
            val state = AudioMessageState(AudioMessageState.State.TYPE_PAUSED, if (complete) 100 else 0, position, message.duration)
            return io.reactivex.Flowable.just(state)
        }
        // Type 6 keeps the previous type; type 1 right after type 3 or 4 becomes 4.
        val events = observer.onBackpressureBuffer().scan({ previousEvent: IAudioMessages.AudioEvent, nextEvent: IAudioMessages.AudioEvent ->
            val wasPlaying = arrayOf(4, 3).contains(previousEvent.type)
            // scan emits the first event unchanged, then each rewritten event, which becomes
            // previousEvent for the next step. A run of type 6 events therefore keeps carrying the
            // last real type. Example: types 3, 6, 1 come out as 3, 3, 4.
            val isPaused = nextEvent.type == 1
            nextEvent.copy(type = if (nextEvent.type == 6) previousEvent.type else if (wasPlaying && isPaused) 4 else nextEvent.type)
        })
        // concat appends a final paused state with progress 100 and position 0 only after the
        // observer stream completes. If the observer never completes, this state never arrives.
        return io.reactivex.Flowable.concat(
                events.map { (type, progress, position, duration) ->
                    val state = when (type) {
                        // Types 1, 5 and any unknown value all map to paused. A type 6 that comes
                        // as the very first event is not rewritten by scan, so it falls to the
                        // else branch here.
                        0 -> AudioMessageState.State.TYPE_DOWNLOAD_PROCESS
                        1 -> AudioMessageState.State.TYPE_PAUSED
                        2 -> AudioMessageState.State.TYPE_DOWNLOAD_FAILED
                        3 -> AudioMessageState.State.TYPE_PLAYING_WHILE_DOWNLOADING
                        4 -> AudioMessageState.State.TYPE_PLAYING
                        5 -> AudioMessageState.State.TYPE_PAUSED
                        else -> AudioMessageState.State.TYPE_PAUSED
                    }
                    // An event duration of zero or less falls back to the duration stored on the
                    // message.
                    AudioMessageState(state, progress, position, if (duration <= 0L) message.duration else duration)
                },
                io.reactivex.Flowable.just(AudioMessageState(AudioMessageState.State.TYPE_PAUSED, 100, 0, message.duration))
        )
    }

    fun saveAudio(mediaId: Long?, path: String?) {
        audioMessages.saveFile(mediaId, path)
    }

    fun loadAudio(message: AudioMessage) {
        audioMessages.loadAudio(message.mediaId)
    }

    fun playAudio(peer: ChatPeer, message: AudioMessage, position: Int) {
        // Every play call also marks the message as listened, even when playback resumes from a
        // later position.
        audioMessages.play(message.mediaId, position)
        conversationUseCases.markAudioMessageListened(peer, message)
    }

    fun seekAudio(message: AudioMessage, position: Int) {
        // position is a percentage of duration. The multiplication happens before the division, so
        // for duration 30000 and position 50 the result is 30000 * 50 / 100 = 15000. Dividing
        // first in integer math would give 0.
        audioMessages.seekTo(message.mediaId, (message.duration * position / 100).toInt())
    }

    fun pauseAudio() {
        audioMessages.pause()
    }

    fun pauseAudio(message: AudioMessage) {
        audioMessages.pause(message.mediaId)
    }

    fun getAudioVolumeLow(): io.reactivex.Flowable<Boolean> {
        // If the subscriber lags, only the newest low-volume flag is kept.
        return audioMessages.lowVolumeStream.onBackpressureLatest()
    }

    fun getMediaMessageState(peer: ChatPeer, message: IMediaMessage): io.reactivex.Flowable<MediaMessageState> {

        // Float division gives the photo's width-to-height ratio, e.g. 800 by 600 gives 1.333. All
        // other media use 1.
        val aspectRatio = if (message is PhotoMessage) message.width.toFloat() / message.height else 1f
        // There are three cases. Unavailable media gets a state with available set to false. Video
        // is available but has no bitmap. Photos emit only once their image state is complete, so
        // loading states never reach the combine below.
        val mediaState: io.reactivex.Flowable<MediaImageState> =
                if (!message.mediaAvailable) {
                    io.reactivex.Flowable.just(MediaImageState({ null }, false, false))
                } else if (message is VideoMessage) {
                    io.reactivex.Flowable.just(MediaImageState({ null }, true, false))
                } else {
                    imageUseCases.getImage(ImageType.PHOTO_MESSAGE.getRef(message.mediaId), Transformation.NONE, false)
                            .filter { it.state == ImageState.State.COMPLETE }
                            .map { imageState -> MediaImageState({ imageState.image }, true, false) }
                }
        // combineLatest emits nothing until both the preview-block flag and the image state have
        // emitted. After that it emits again whenever either one changes.
        return IOScheduler.subscribeOnIO(
                io.reactivex.Flowable.combineLatest(messagesUseCases.blockMediaPreview(peer, message), mediaState) { preview: Boolean, image: MediaImageState -> Pair(preview, image) }
                        .map { (previewBlocked, state) ->
                            val (bitmapProvider, available, flag) = state
                            // The provider is called on each emission. For the unavailable and
                            // video states it returns null.
                            val bitmap = bitmapProvider()
                            // Unavailable media yields an empty state with ratio 0. A missing
                            // bitmap keeps the ratio and flags so the layout can still size
                            // itself.
                            if (!available) {
                                MediaMessageState(null, 0f, false, false, false)
                            } else if (bitmap == null) {
                                MediaMessageState(null, aspectRatio, previewBlocked, available, flag)
                            } else {
                                // A gallery save is attempted only when the preview is not
                                // blocked, the message has no TTL and someone else sent it.
                                // Because this map runs on every emission, it can be triggered
                                // more than once for one message.
                                if (!previewBlocked && message.messagesTtl == 0L
                                        && message.senderId != userUseCases.getCurrentUserId()) {
                                    trySaveToGallery(message)
                                }
                                // A blocked preview shows a blurred copy of the bitmap, not the
                                // original.
                                MediaMessageState(if (previewBlocked) imageUseCases.blurImage(bitmap) else bitmap, aspectRatio,
                                        previewBlocked, available, flag)
                            }
                        }
        )
    }

    fun storeImage(ref: ImageReference,
                   bitmap: Bitmap) {
        imageUseCases.storeImage(ref, bitmap)
    }

    private fun trySaveToGallery(message: IMediaMessage) {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The setting counts as enabled when it has never been stored.
        val needSave = sharedPrefs.getBoolean("savePhotoMessageToGallery", true)
        // Only photo messages are saved. Other media types fall through without doing anything.
        if (message is PhotoMessage && needSave) {
            runAfterDelay(1L) {
                val ref = ImageType.PHOTO_MESSAGE.getRef(message.mediaId)
                imageUseCases.storeOriginalToGallery(ref)
            }
        }
    }

    fun sendMedia(peer: ChatPeer, sendableMedia: SendableMedia): io.reactivex.Flowable<SendingMediaState> {
        // The chat is looked up once to get its messagesTtl, which is passed to the repository
        // together with the conversation's replaceMessage as a callback. The flatMap does not
        // delay errors and uses the default buffer sizes.
        return chatsUseCases.takeOneChat(peer)
                .flatMap({ chat: Chat ->
                    sendingMediaMessagesRepo.sendMedia(sendableMedia, peer, userUseCases.getCurrentUserId(),
                            chat.messagesTtl, conversationUseCases::replaceMessage)
                }, false, io.reactivex.Flowable.bufferSize(), io.reactivex.Flowable.bufferSize())
                .filter { (_, _, _, mediaMessage, id) -> mediaMessage != null && id != null }
                .share()
    }

}
