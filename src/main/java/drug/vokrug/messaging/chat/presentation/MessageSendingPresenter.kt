/*
 * Drives the sending side of one chat with one peer: text with typing notices, stickers, and
 * photo, video and audio uploads picked from the camera, the gallery or a recorder. Picked media
 * flows through navigator result streams into sendMedia, which checks the size limit, starts the
 * upload and handles each upload state as it arrives. processingMessageState turns a message's
 * upload states into progress and action buttons for the view. chatPresenter must be assigned
 * before onCreate, sendText or confirmVideo run. Every Rx subscription goes into one composite
 * that onPresenterDestroy disposes, together with the typing timer's executor.
 */
package drug.vokrug.messaging.chat.presentation

import android.content.Context
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import drug.vokrug.ICommonNavigator
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.bytesToMegabytes
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases
import drug.vokrug.kgdeviceinfo.TrackerEvent
import drug.vokrug.media.IMediaCollectionProvider.Media
import drug.vokrug.media.IMediaNavigator
import drug.vokrug.media.getFileSize
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.CreatingMessageState
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.SendableMedia
import drug.vokrug.messaging.chat.domain.SendingMediaState
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.config.MediaMessageMaxSizeConfig
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chat.domain.messages.MediaMessagesUseCases
import drug.vokrug.messaging.chat.domain.messages.sending.ISendMessagesUseCases
import drug.vokrug.messaging.chat.domain.messages.stats.IMessageStatsUseCase
import drug.vokrug.messaging.chat.domain.messages.stats.model.MessageOperation
import drug.vokrug.messaging.chat.presentation.viewmodel.SendingMediaViewState
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopState
import drug.vokrug.runAfterDelay
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class MessageSendingPresenter(
    private val context: Context,
    private val peer: ChatPeer,
    private val viewSubsScheduler: Scheduler,
    private val messageUseCases: IMessagesUseCases,
    private val chatsUseCases: IChatsUseCases,
    private val conversationUseCases: IConversationUseCases,
    private val mediaMessagesUseCases: MediaMessagesUseCases,
    private val deviceTrackerUseCases: IDeviceTrackerUseCases,
    private val source: String,
    private val commonNavigator: ICommonNavigator,
    private val mediaNavigator: IMediaNavigator,
    private val messageStatsUseCase: IMessageStatsUseCase,
    private val sendMessagesUseCases: ISendMessagesUseCases,
    private val chatParticipantsUseCases: IChatParticipantsUseCases,
    configUseCases: IConfigUseCases
) {

    /**
     * Both periods are read from Config once, when the class is first used, and all instances
     * share them.
     */
    companion object {
        private val CANCEL_TYPING_PERIOD = Config.CANCEL_TYPING_PERIOD.getLong()
        private val TYPING_COMMAND_FREQUENCY = Config.TYPING_COMMAND_FREQUENCY.getLong()
    }

    /**
     * The owning chat presenter, used for the current activity and the message-to-top state;
     * reading it before assignment throws.
     */
    lateinit var chatPresenter : ChatPresenter

    /**
     * A single thread that runs only the delayed "stopped typing" notice.
     */
    private var executor: ScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(1)
    /**
     * The pending "stopped typing" timer; it is replaced on every input change and disposed when
     * text is sent.
     */
    private var typingDisposable: Disposable = Disposables.empty()
    /**
     * Wall-clock milliseconds of the last "typing" notice, used to throttle repeats; 0 lets the
     * first non-empty input through at once.
     */
    private var lastTimeTypingCommand: Long = 0
    /**
     * Upload size cap in megabytes, compared with the file size after conversion to megabytes.
     */
    private val limitMediaSizeMb: Long

    private val disposables = CompositeDisposable()

    init {
        val safeJson = configUseCases.getSafeJson(Config.MEDIA_MESSAGE_MAX_SIZE, MediaMessageMaxSizeConfig::class.java)
        this.limitMediaSizeMb = safeJson.maxSizeMb
    }

    /**
     * Returns null when the use case has no state stream for this message; otherwise each state
     * maps to a view state delivered on the view scheduler.
     */
    fun processingMessageState(message: IMediaMessage): Flowable<SendingMediaViewState>? {
        return mediaMessagesUseCases.mediaMessageState(message)
            ?.map { state ->
                val actions = when (state.state) {
                    // Finished, cancelled and failed uploads offer no buttons.
                    drug.vokrug.messaging.chat.domain.SendingMediaState.State.COMPLETE, drug.vokrug.messaging.chat.domain.SendingMediaState.State.CANCELED, drug.vokrug.messaging.chat.domain.SendingMediaState.State.ERROR_CONNECTION, drug.vokrug.messaging.chat.domain.SendingMediaState.State.ERROR_STREAM_IO_EXCEPTION, drug.vokrug.messaging.chat.domain.SendingMediaState.State.ERROR_UNSUPPORTED_FILE, drug.vokrug.messaging.chat.domain.SendingMediaState.State.ERROR_PRIVACY_VIOLATION, drug.vokrug.messaging.chat.domain.SendingMediaState.State.ERROR_IGNORE -> emptyList()
                    // Active states show a pause button only when the state reports itself
                    // pausable.
                    drug.vokrug.messaging.chat.domain.SendingMediaState.State.START_UPLOADING, drug.vokrug.messaging.chat.domain.SendingMediaState.State.PREPROCESSING, drug.vokrug.messaging.chat.domain.SendingMediaState.State.APPROVED_BY_SERVER, drug.vokrug.messaging.chat.domain.SendingMediaState.State.UPLOADING -> {
                        if (state.pausable) {
                            listOf(SendingMediaViewState.Action.PAUSE)
                        } else {
                            emptyList()
                        }
                    }
                    // A paused upload can be resumed or cancelled.
                    drug.vokrug.messaging.chat.domain.SendingMediaState.State.PAUSE -> {
                        listOf(SendingMediaViewState.Action.RESUME, SendingMediaViewState.Action.CANCEL)
                    }
                }

                // Only UPLOADING and APPROVED_BY_SERVER count as processing; PREPROCESSING and
                // START_UPLOADING do not.
                val isProcessing =
                    state.state == drug.vokrug.messaging.chat.domain.SendingMediaState.State.UPLOADING
                            || state.state == drug.vokrug.messaging.chat.domain.SendingMediaState.State.APPROVED_BY_SERVER
                // On completion, the local placeholder message is swapped for the server's message
                // and marked as sent; a COMPLETE state with no message changes nothing.
                if (state.state == drug.vokrug.messaging.chat.domain.SendingMediaState.State.COMPLETE) {
                    state.message?.also { sentMessage ->
                        conversationUseCases.replaceMessage(peer, message, sentMessage)
                        messageUseCases.mediaMessageSent(peer, sentMessage)
                    }
                }
                SendingMediaViewState(state.image, state.percent, actions, isProcessing)
            }
            ?.observeOn(viewSubsScheduler)
    }

    /**
     * Media without a URI is dropped with no feedback.
     */
    fun sendMedia(media: Media) {
        val uri = media.uri
        if (uri == null) {
            return
        }
        // The size check runs before any upload starts. For example, if the file converts to 25 MB
        // and the limit is 20, a "too big" toast shows and nothing is sent; exactly 20 MB passes
        // because the test is strictly greater.
        val fileSize: Long = uri.getFileSize(context)
        if (bytesToMegabytes(fileSize) > limitMediaSizeMb) {
            showFail("media_message_too_big")
            return
        }
        // The upload runs on the IO scheduler and its states are handled on the view scheduler; a
        // stream error is shown as a connection failure.
        val subscriber = mediaMessagesUseCases.sendMedia(peer, SendableMedia(uri, media.type))
            .subscribeOnIO()
            .observeOn(viewSubsScheduler)
            .doOnError { showMediaError(SendingMediaState.State.ERROR_CONNECTION) }
            .subscribeWithLogError { sendingMediaState: SendingMediaState -> handleSendMediaState(uri, sendingMediaState) }
        disposables.add(subscriber)
    }

    /**
     * Handles each upload state in turn: it records send statistics at start, caches the media
     * locally once the server approves, marks the message sent on completion, and finally shows a
     * toast for error or cancel states.
     */
    private fun handleSendMediaState(uri: Uri, sendingMediaState: SendingMediaState) {
        // The media-type label comes from the message class; anything else is logged as "unknown",
        // with 0 passed as the numeric stat value.
        if (sendingMediaState.state == SendingMediaState.State.START_UPLOADING) {
            val mediaType = when (sendingMediaState.message) {
                is AudioMessage -> "audio"
                is VideoMessage -> "video"
                is PhotoMessage -> "photo"
                else -> "unknown"
            }
            messageStatsUseCase.trackMessageStats(MessageOperation.SEND, peer, mediaType, 0, source)
        }
        // Audio is saved from the local file path. Video previews and photos are stored under an
        // image reference built from mediaId, which must be non-null here, and only when the state
        // carries an image.
        if (sendingMediaState.state == SendingMediaState.State.APPROVED_BY_SERVER) {
            when (sendingMediaState.message) {
                is AudioMessage -> mediaMessagesUseCases.saveAudio(sendingMediaState.mediaId, uri.path)
                is VideoMessage -> sendingMediaState.image?.also { image ->
                    val ref = ImageType.VIDEO_MESSAGE_PREVIEW.getRef(sendingMediaState.mediaId!!)
                    mediaMessagesUseCases.storeImage(ref, image)
                }
                is PhotoMessage -> sendingMediaState.image?.also { image ->
                    val ref = ImageType.PHOTO_MESSAGE.getRef(sendingMediaState.mediaId!!)
                    mediaMessagesUseCases.storeImage(ref, image)
                }
            }
        }
        // The message must be present on COMPLETE, or the non-null assertion throws.
        if (sendingMediaState.state == SendingMediaState.State.COMPLETE) {
            messageUseCases.mediaMessageSent(peer, sendingMediaState.message!!)
        }
        // Called for every state; progress and COMPLETE states map to an empty key, so no toast
        // appears.
        showMediaError(sendingMediaState.state)
    }

    /**
     * Looks up the chat title, opens the gallery confirmation screen with it, and sends whatever
     * media that screen returns; an empty result sends nothing.
     */
    fun confirmVideo(media: Media) {
        val subscriber = chatsUseCases.takeOneChat(peer)
            .map(chatsUseCases::getChatTitle)
            .flatMapMaybe(
                {
                    // If the view or activity is gone, a null activity is handed to the navigator.
                    title -> mediaNavigator.showGalleryConfirmation(chatPresenter.view?.activity, media, title, null)
                },
                false,
                Int.MAX_VALUE
            )
            .subscribeWithLogError(this::sendMedia)
        disposables.add(subscriber)
    }

    /**
     * Each media stream is subscribed on its own and registered for disposal, so several sources
     * can be pending at once.
     */
    private fun handleMedia(source: Maybe<Media>) {
        val subscriber = source
            .subscribeWithLogError(this::sendMedia)
        disposables.add(subscriber)
    }

    /**
     * Subscribes to the navigator's result streams for this activity, so media picked by the
     * camera, the gallery or the confirmation screen is routed into sending.
     */
    private fun handleMediaSelection(activity: FragmentActivity) {
        val mediaNavigator = mediaNavigator
        handleMedia(mediaNavigator.getSelectCameraPhotoMediaResult(activity))
        handleMedia(mediaNavigator.getSelectCameraVideoMediaResult(activity))
        handleMedia(mediaNavigator.getGalleryConfirmationResult(activity))
        // Gallery picks go through type dispatch rather than straight to sendMedia.
        handleSelectFromGallery(mediaNavigator.getSelectGalleryMediaResult(activity))
    }

    /**
     * Videos from the gallery need confirmation first; photos are sent at once; audio picks are
     * ignored.
     */
    private fun handleSelectFromGallery(mediaSource: Maybe<Media>) {
        val subscriber = mediaSource.subscribeWithLogError { media ->
            when (media.type) {
                Media.Type.VIDEO -> confirmVideo(media)
                Media.Type.PHOTO -> sendMedia(media)
                Media.Type.AUDIO -> {}
            }
        }
        disposables.add(subscriber)
    }

    /**
     * A stream error shows a generic failure toast, while each emitted state goes through
     * showMessageError, which stays silent for states without a key.
     */
    fun sendSticker(stickerId: Long) {
        val subscriber = conversationUseCases.sendStickerMessage(peer, stickerId, source)
            .observeOn(viewSubsScheduler)
            .doOnError { showFail("media_message_failed") }
            .subscribeWithLogError(this::showMessageError)
        disposables.add(subscriber)
    }

    /**
     * The placeholder is removed from the conversation by replacing it with null after the upload
     * is cancelled.
     */
    fun cancelUploading(message: IMediaMessage) {
        mediaMessagesUseCases.cancelUploading(message)
        conversationUseCases.replaceMessage(peer, message, null)
    }

    fun pauseUploading(message: IMediaMessage) {
        mediaMessagesUseCases.pauseUploading(message)
    }

    fun resumeUploading(message: IMediaMessage) {
        mediaMessagesUseCases.resumeUploading(message)

    }

    fun creatingMessageStateChange(type: CreatingMessageState.Type, state: Boolean) {
        messageUseCases.messageCreatingStateChange(peer, CreatingMessageState(type, state))
    }

    /**
     * Before sending, any pending "stopped typing" timer is cancelled and the stop is reported at
     * once.
     */
    fun sendText(text: String, retry: Boolean = false) {
        deviceTrackerUseCases.startTrackOnce(TrackerEvent.SEND_MESSAGE)
        if (cancelCancelTyping()) {
            creatingMessageStateChange(CreatingMessageState.Type.TEXT, false)
        }
        // Message-to-top applies only when the chat presenter's processor currently holds
        // Prepared.
        val useMessageToTop = chatPresenter.messageToTopStateProcessor.value == ChatMessageToTopState.Prepared
        if (useMessageToTop) {
            // The statistics event is sent separately with the dialog opponent id, or with null
            // when there is none.
            val subscriber = chatsUseCases.takeOneChat(peer)
                .map { chatParticipantsUseCases.getDialogOpponentId(it) }
                .subscribeWithLogError { opponentId -> UnifyStatistics.clientSendMessageToTop(opponentId?.toString()) }
            disposables.add(subscriber)
        }
        // Retries pass "MessageActionsDialog" as an extra argument to the send call.
        if (retry) {
            sendMessagesUseCases.sendNewTextMessage(peer, text, useMessageToTop, "MessageActionsDialog")
        } else {
            sendMessagesUseCases.sendNewTextMessage(peer, text, useMessageToTop)
        }
    }

    fun onInputTextChanged(text: String) {
        val currentTime = System.currentTimeMillis()
        // Sends at most one "typing" notice per TYPING_COMMAND_FREQUENCY milliseconds, and only
        // for non-empty text. For example, with a frequency of 3000, a notice at 10000 and input
        // at 12000, the difference is 2000, which is not above 3000, so nothing is sent.
        if (currentTime - lastTimeTypingCommand > TYPING_COMMAND_FREQUENCY && text.length > 0) {
            lastTimeTypingCommand = currentTime
            creatingMessageStateChange(CreatingMessageState.Type.TEXT, true)
        }
        // Each change restarts the countdown, so the "stopped" notice fires only after a full
        // quiet period.
        cancelCancelTyping()
        // Reports the end of typing once no input arrives within the period
        typingDisposable = runAfterDelay(CANCEL_TYPING_PERIOD, TimeUnit.MILLISECONDS, Schedulers.from(executor)) {
            creatingMessageStateChange(CreatingMessageState.Type.TEXT, false)
        }
    }

    /**
     * Maps each failure state to a localization key; states with no key leave it empty, and
     * showFail then shows nothing.
     */
    fun showMessageError(state: SendingMessageState) {
        var localizationKey = ""
        when (state) {
            // Both NO_USER and UNKNOWN_ERROR show the same no-user text.
            SendingMessageState.NO_USER, SendingMessageState.UNKNOWN_ERROR -> localizationKey = "message_not_sent_no_user"
            SendingMessageState.IGNORE -> localizationKey = "message_not_sent_ignore"
            SendingMessageState.SPAM -> localizationKey = "message_not_sent_spam"
            SendingMessageState.WRONG_CHARACTER -> localizationKey = "message_not_sent_wrong_character"
            SendingMessageState.NOT_PURCHASED -> localizationKey = "toast_sticker_not_purchased"
            SendingMessageState.NOT_ENOUGH_MTT_BALANCE -> localizationKey = "message_to_top_not_enough_balance_error"
            else -> {}
        }
        showFail(localizationKey)
    }

    /**
     * The when covers every listed state without an else branch. Progress states and COMPLETE
     * leave the key empty, so no toast appears.
     */
    private fun showMediaError(state: drug.vokrug.messaging.chat.domain.SendingMediaState.State) {
        var localizationKey = ""
        when (state) {
            drug.vokrug.messaging.chat.domain.SendingMediaState.State.ERROR_CONNECTION, drug.vokrug.messaging.chat.domain.SendingMediaState.State.ERROR_STREAM_IO_EXCEPTION, drug.vokrug.messaging.chat.domain.SendingMediaState.State.ERROR_UNSUPPORTED_FILE ->
                localizationKey = "media_message_failed"
            drug.vokrug.messaging.chat.domain.SendingMediaState.State.CANCELED ->
                localizationKey = "photo_message_uplodaing_canceled"
            drug.vokrug.messaging.chat.domain.SendingMediaState.State.ERROR_PRIVACY_VIOLATION ->
                localizationKey = "photo_message_privacy_violation"
            drug.vokrug.messaging.chat.domain.SendingMediaState.State.ERROR_IGNORE ->
                localizationKey = "message_not_sent_ignore"
            drug.vokrug.messaging.chat.domain.SendingMediaState.State.PREPROCESSING, drug.vokrug.messaging.chat.domain.SendingMediaState.State.START_UPLOADING, drug.vokrug.messaging.chat.domain.SendingMediaState.State.APPROVED_BY_SERVER, drug.vokrug.messaging.chat.domain.SendingMediaState.State.UPLOADING, drug.vokrug.messaging.chat.domain.SendingMediaState.State.PAUSE, drug.vokrug.messaging.chat.domain.SendingMediaState.State.COMPLETE -> {
            }
        }
        showFail(localizationKey)
    }

    /**
     * An empty key means there is nothing to report.
     */
    private fun showFail(localizationKey: String) {
        if (localizationKey.isNotEmpty()) {
            commonNavigator.showToast(L10n.localize(localizationKey))
        }
    }

    /**
     * After this, the composite disposes anything added to it right away, and the typing executor
     * takes no new timers.
     */
    fun onPresenterDestroy() {
        disposables.dispose()
        executor.shutdown()
    }

    /**
     * Result subscriptions are attached only when the view and its activity exist; the
     * sent-message state stream is always subscribed and feeds failures to showMessageError.
     */
    fun onCreate() {
        chatPresenter.view?.activity?.also(this::handleMediaSelection)
        val sentSubscriber = messageUseCases.getSentMessageStateFlow(peer)
            .subscribeWithLogError(this::showMessageError)
        disposables.add(sentSubscriber)
    }

    /**
     * A null activity makes this call do nothing, which also holds for takeVideo and
     * chooseFromGallery.
     */
    fun takePhoto(activity: FragmentActivity?) {
        if (activity == null) {
            return
        }
        handleMedia(mediaNavigator.selectCameraPhotoMedia(activity))
    }

    fun takeVideo(activity: FragmentActivity?) {
        if (activity == null) {
            return
        }
        handleMedia(mediaNavigator.selectCameraVideoMedia(activity))
    }

    fun chooseFromGallery(activity: FragmentActivity?) {
        if (activity == null) {
            return
        }
        handleSelectFromGallery(mediaNavigator.selectGalleryMedia(activity))
    }

    /**
     * Recorded audio goes through the same size check and upload path as picked media.
     */
    fun sendAudio(uri: Uri) {
        sendMedia(Media(Media.Type.AUDIO, uri = uri))
    }

    /**
     * Returns whether the timer is disposed after the dispose call; sendText uses this result to
     * decide whether to report that typing stopped.
     */
    private fun cancelCancelTyping(): Boolean {
        typingDisposable.dispose()
        return typingDisposable.isDisposed
    }
}
