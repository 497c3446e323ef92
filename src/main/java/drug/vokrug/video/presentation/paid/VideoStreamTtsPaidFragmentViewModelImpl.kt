/*
 * Shows paid text-to-speech chat messages of one stream one at a time, first with a countdown,
 * then as a running message, and then hides them after a timed show. New TTS messages from the
 * chat list are paired with READY_SHOW_NEXT emissions of the shared TTS state. For the streamer,
 * the audio file is downloaded first, a notification sound plays and the message is forwarded to
 * viewers. The resulting action runs on the UI thread, where a one-second ticker counts down
 * ttsShowDurationProcessor. At the end the ticker hides the view and moves the shared state on,
 * and increaseTtsDuration can refill that time while it runs.
 */
package drug.vokrug.video.presentation.paid

import android.media.AudioManager
import androidx.lifecycle.ViewModel
import com.lannetia.audio.R
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IRichTextInteractor
import drug.vokrug.UIScheduler
import drug.vokrug.audio.IAudioUseCases
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.messaging.IAudioMessages
import drug.vokrug.server.data.loading.FileInfo
import drug.vokrug.server.data.loading.IResourceLoaderUseCases
import drug.vokrug.server.data.loading.ResourceType
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.IResourcesProvider
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.UserRole
import drug.vokrug.video.StreamingNavigationGraphDirections
import drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.video.domain.TextToSpeechConfig
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamChatMessage
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamingTypes
import drug.vokrug.videostreams.TtsState
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * Shows new paid text-to-speech messages of the stream chat: a countdown first,
 * then the audio (for the streamer) and finally hides the message after its show time.
 */
class VideoStreamTtsPaidFragmentViewModelImpl(
    private val streamUseCases: IVideoStreamUseCases,
    private val userUseCases: IUserUseCases,
    private val messageBuilder: IRichTextInteractor,
    private val configUseCases: IConfigUseCases,
    private val resourceProvider: IResourcesProvider,
    private val resourceLoader: IResourceLoaderUseCases,
    private val audioUseCases: IAudioUseCases,
    private val isForStreamer: Boolean,
    private val streamId: Long,
    private val commandNavigator: ICommandNavigator,
    private val streamPaidsAnimationOrderUseCase: IStreamPaidsAnimationOrderUseCase
) : ViewModel(), IVideoStreamTtsPaidFragmentViewModel {

    /**
     * Parsed lazily, but first read during construction by the initializer of
     * ttsShowDurationProcessor.
     */
    private val ttsConfig: TextToSpeechConfig by lazy { configUseCases.getSafeJson(Config.VIDEO_STREAM, StreamingConfig::class.java).ttsConfig }

    /**
     * The last TTS message taken from the chat. New TTS messages are searched after it.
     */
    private var lastShownTts: StreamChatMessage? = null

    /**
     * Holds the latest view state, so a late subscriber of getTtsPaidStateFlow still gets the
     * current message.
     */
    private val ttsPaidProcessor = BehaviorProcessor.create<TtsPaidViewState>()

    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds only the one-second hide ticker, so that ticker can be cleared on its own without
     * stopping the main chain.
     */
    private var intervalCompositeDisposable = CompositeDisposable()
    /**
     * Starts disposed so that the first showProfile call is not blocked by its guard.
     */
    var showUserDisposable: Disposable = Disposables.disposed()
    /**
     * Filled once from getStreamInfoMaybe and stays null until then, so statistics fall back to
     * "public".
     */
    var streamInfo: StreamInfo? = null

    // Remaining time in ms for which the shown TTS stays on screen.
    private val ttsShowDurationProcessor = BehaviorProcessor.createDefault(ttsConfig.ttsTtlAfterScroll)

    /**
     * Holds the author of the message being shown, read later by showProfile from another thread.
     */
    private val senderId = AtomicLong(0L)

    init {
        // Sets the shared state to READY_SHOW_NEXT, which the zip below needs before it lets the
        // first new message through.
        streamUseCases.setTtsState(TtsState.READY_SHOW_NEXT)

        // Messages at or before this moment count as history and are never shown.
        val createTime = System.currentTimeMillis()

        // Each new TTS message is paired with a state that allows showing the next one
        Flowable.zip(
            streamUseCases.getTtsStateFlow()
                .filter { it == TtsState.READY_SHOW_NEXT },
            streamUseCases.getChatListFlow(streamId)
                .flatMap { comments ->
                    getNewTts(comments, createTime)
                }
                .flatMapIterable { items ->
                    if (items.isNotEmpty()) {
                        // Remembers the newest message handed on, so that the next chat list
                        // emission resumes after it in getNewTts.
                        lastShownTts = items.last()
                    }
                    items
                },
            BiFunction { _: TtsState, ttsMessage: StreamChatMessage -> ttsMessage }
        )
            .flatMap { ttsMessage ->
                getDownloadedTtsFlow(ttsMessage)
            }
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
                .flatMap { (filePath, ttsMessage) ->
                    senderId.set(ttsMessage.userId)

                    // Only the streamer hears the notification, using sound pool id 1 loaded at
                    // the end of init.
                    if (isForStreamer) {
                        playNewTtsNotificationSound()
                    }
                    // Returns a timer that yields a UI action, which the subscriber below runs
                    // with it().
                    showTtsWithCountdown(filePath, ttsMessage)
                }
                .observeOn(UIScheduler.uiThread())
                .subscribeWithLogError { it() }
                .let { compositeDisposable.add(it) }

        // Stream info is only used for the private/public label in statistics.
        streamUseCases.getStreamInfoMaybe(streamId)
            .subscribeWithLogError { streamInfo = it }
            .let { compositeDisposable.add(it) }

        // Registers the notification under id 1, the same id that playNewTtsNotificationSound
        // plays.
        audioUseCases.putToSoundPool(1, R.raw.new_tts_notification, 1)
    }

    /**
     * Viewers get a blank path at once. For the streamer, progress updates are skipped until the
     * file is at 100%, and an empty result or an error becomes FileInfo(-1, ""), so the message is
     * still shown, silently, with a blank path.
     */
    fun getDownloadedTtsFlow(ttsMessage: StreamChatMessage): Flowable<Pair<String, StreamChatMessage>> {
        return if (isForStreamer) {
            resourceLoader.getTts(ttsMessage.ttsId)
                .defaultIfEmpty(FileInfo(-1, ""))
                .onErrorReturn {
                    return@onErrorReturn FileInfo(-1, "")
                }
                .filter {
                    it.downloadedPercent == 100 || it.downloadedPercent == -1
                }
                .map {
                    Pair(it.filePath, ttsMessage)
                }
        } else Flowable.just(Pair("", ttsMessage))

    }

    /**
     * Returns the new TTS messages of the chat that come after the last shown one.
     */
    private fun getNewTts(comments: List<StreamChatMessage>, createTime: Long): Flowable<List<StreamChatMessage>> =
        comments.filter { isTts(it) && isNewTts(it, createTime) }
            .let { ttsList ->
                return@let if (ttsList.isNotEmpty() && lastShownTts != null) {
                    // Skips everything up to and including the message whose time equals the last
                    // shown one. If no message has that time, dropWhile removes the whole list.
                    ttsList.dropWhile { it.time != lastShownTts?.time }.drop(1)
                } else ttsList
            }
            .let {
                // An empty result is filtered out right after this, so flatMap emits nothing for
                // that chat update.
                return@let Flowable.just(it)
            }
            .filter { it.isNotEmpty() }

    private fun getTtsShowDurationFlow(): Flowable<Long> = ttsShowDurationProcessor

    private fun getVolumeLevel(): Pair<Int, String> {
        // Buckets the music volume for statistics, e.g. 0 gives "zero", 35 gives "low", 55 gives
        // "normal" and 85 gives "high".
        val   volumeLevelAsPercentage = audioUseCases.getCurrentAudioVolumeLevelAsPercentage(AudioManager.STREAM_MUSIC)
        val   volumeLevelAsString: String = when (volumeLevelAsPercentage) {
            in 0..0 -> "zero"
            in 1..40 -> "low"
            in 41..70 -> "normal"
            else -> "high"
        }
        return Pair(volumeLevelAsPercentage, volumeLevelAsString)
    }

    private fun isNewTts(it: StreamChatMessage, createTime: Long) = it.time > createTime

    /**
     * A ttsId of 0 marks an ordinary chat message.
     */
    private fun isTts(it: StreamChatMessage) = it.ttsId != 0L

    private fun playNewTtsNotificationSound() {
        audioUseCases.playFromSoundPool(1, ttsConfig.newTextToSpeechNotificationVolumeLevel, 1, false, 1.0f)
    }

    /**
     * Feeds the value the hide ticker in waitAndHide reads on its next tick.
     */
    private fun setTtsShowDuration(duration: Long) {
        ttsShowDurationProcessor.onNext(duration)
    }

    private fun showTtsWithAudio(filePath: String, ttsMessage: StreamChatMessage) {
        getVolumeLevel().let {
            UnifyStatistics.clientVolumeLevelTextToSpeechShowing(streamId.toString(), it.first.toString(), it.second)
        }
        // Mutes the sound pool while the TTS plays. It is unmuted in waitAndHide when the message
        // hides.
        audioUseCases.setMuteSoundPool(true)

        // A blank path comes from a failed or empty download, so the timed hide starts without
        // audio.
        if (filePath.isBlank()) {
            waitAndHide(ttsMessage)
        } else {
            // The hide countdown starts only from the playback completion callback, so the show
            // time is counted after the audio ends.
            audioUseCases.playFile(File(filePath), 0, {
                waitAndHide(ttsMessage)
            }, BehaviorProcessor.create<IAudioMessages.AudioEvent>())
        }
    }

    private fun showTtsWithCountdown(filePath: String, ttsMessage: StreamChatMessage): Flowable<() -> Unit> {

        if (isForStreamer) {
            // Only the streamer forwards the message to viewers, whose own instances then show it.
            streamUseCases.sendTtsToViewers(ttsMessage)
        }

        val sharedUser = userUseCases.getSharedUser(ttsMessage.userId)
        // First state shows the countdown with the sender's data. Role USUAL sets one flag, and a
        // non-USUAL role or a system user sets the other.
        ttsPaidProcessor.onNext(
            TtsPaidViewState(
                ttsMessage.text,
                ttsMessage.diamondAmount.toString(),
                messageBuilder.build(sharedUser.nick, IRichTextInteractor.BuildType.SMILES),
                sharedUser.age,
                sharedUser.sex,
                sharedUser.vipLevel,
                sharedUser.role == UserRole.USUAL,
                sharedUser.role != UserRole.USUAL || userUseCases.isSystemUser(sharedUser.userId),
                sharedUser.photoId,
                resourceProvider.getColor(drug.vokrug.video.R.color.static_primary_light),
                0,
                4,
                false,
                true
            )
        )

        // After 3.5 s the countdown ends, the state switches to the playing look with a running
        // message, and the show action is chosen.
        return Flowable.timer(DURATION_COUNTDOWN_TIMER, TimeUnit.MILLISECONDS)
            .map<() -> Unit> {
                // Copies the current state so the sender data stays. The fallback without a
                // previous value keeps only isTtsShown.
                ttsPaidProcessor.onNext(ttsPaidProcessor.value?.run {
                    copy(
                        countdownTimerVisibility = 4,
                        playSoundAnimationVisibility = 0,
                        isMarqueeStart = true,
                        isTtsShown = true
                    )
                }
                    ?: run {
                        TtsPaidViewState(isTtsShown = true)
                    })

                UnifyStatistics.clientShowTts(if (isForStreamer) "streaming" else "view", if (streamInfo?.type == StreamingTypes.PRIVATE.value) "private" else "public")

                // The returned action is run on the UI thread by the subscriber
                if (isForStreamer) {
                    { showTtsWithAudio(filePath, ttsMessage) }
                } else {
                    { waitAndHide(ttsMessage) }
                }
            }

    }

    /**
     * Ticks every second and lowers the show time by 1000 ms. With a 5000 ms show time the ticks
     * see 5000, 4000, 3000, 2000 and then 1000, which gives 0 (TIME_TO_HIDE): the view hides and
     * the time becomes 0. The next tick gives -1000 (TIME_TO_FINISH). The returned Boolean comes
     * from adding to the composite.
     */
    private fun waitAndHide(ttsMessage: StreamChatMessage): Boolean {
        return Flowable.interval(1, 1, TimeUnit.SECONDS)
            .withLatestFrom(getTtsShowDurationFlow(), BiFunction { _: Long, ttsDuration: Long -> ttsDuration })
            .subscribeWithLogError { duration ->
                when ((duration - SECOND_IN_MS).toLong()) {
                    // Finish step, one tick after the hide.
                    TIME_TO_FINISH -> {
                        // For the sender's own message, the shared state is left unchanged.
                        if (ttsMessage.userId != userUseCases.getCurrentUserId()) {
                            streamUseCases.setTtsState(TtsState.SHOW_IN_CHAT)
                        }

                        // Restores the full show time for the next message.
                        setTtsShowDuration(ttsConfig.ttsTtlAfterScroll)

                        // Stops this ticker, since clear disposes it while the composite stays
                        // usable.
                        intervalCompositeDisposable.clear()
                    }
                    TIME_TO_HIDE -> {
                        // Hide step: unmutes the pool and marks the message as no longer shown.
                        audioUseCases.setMuteSoundPool(false)
                        ttsPaidProcessor.onNext(ttsPaidProcessor.value?.run {
                            copy(
                                countdownTimerVisibility = 4,
                                playSoundAnimationVisibility = 0,
                                isMarqueeStart = false,
                                isTtsShown = false,

                            )
                        }
                            ?: run {
                                TtsPaidViewState()
                            })
                        // Sets 0, so the next tick reaches TIME_TO_FINISH.
                        setTtsShowDuration(duration - SECOND_IN_MS)
                    }
                    else -> {
                        setTtsShowDuration(duration - SECOND_IN_MS)
                    }
                }
            }.let { intervalCompositeDisposable.add(it) }
    }

    /**
     * States are held back while goal progress is shown. Because combineLatest keeps the latest
     * value, the pending state comes through as soon as the goal hides.
     */
    override fun getTtsPaidStateFlow(): Flowable<TtsPaidViewState> =
        Flowable.combineLatest(
            ttsPaidProcessor,
            streamPaidsAnimationOrderUseCase.getStreamGoalProgressIsShowingFlow(),
            BiFunction { state: TtsPaidViewState, isGoalShowing: Boolean -> Pair(state, isGoalShowing) }
        ).filter { !it.second }.map { it.first }

    override fun increaseTtsDuration() {
        val maxTimeToIncreaseTtsShowDuration = ttsConfig.ttsTtlAfterScroll
        // Refills the show time to its maximum only when some of it has been used up, so repeated
        // calls never push it past ttsConfig.ttsTtlAfterScroll.
        if ((ttsShowDurationProcessor.value ?: maxTimeToIncreaseTtsShowDuration) < maxTimeToIncreaseTtsShowDuration) {
            ttsShowDurationProcessor.onNext(maxTimeToIncreaseTtsShowDuration)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes downloaded TTS files, then stops both the main chain and any running hide
        // ticker.
        resourceLoader.cleanTmpFolder(ResourceType.TEXT_TO_SPEECH)
        compositeDisposable.dispose()
        intervalCompositeDisposable.dispose()
    }

    override fun onClickTts() {
        UnifyStatistics.clientTapTextToSpeech(if (isForStreamer) "streaming" else "view", if (streamInfo?.type == StreamingTypes.PRIVATE.value) "private" else "public")
    }

    override fun setTtsAnimationIsShowing(isShowing: Boolean) {
        streamPaidsAnimationOrderUseCase.setTtsIsShowing(isShowing)
    }

    override fun showProfile() {
        // Ignores taps while a previous hoster lookup is still running.
        if (!showUserDisposable.isDisposed) return

        // Takes the first hoster id and opens the profile of the current TTS sender, passing the
        // hoster and the stream as well.
        streamUseCases.getHosterUserId(streamId)
            .firstElement()
            .subscribeOnIO()
            .subscribeWithLogError { userId ->
                commandNavigator.navigate(NavigationCommand.To(StreamingNavigationGraphDirections.showUser(senderId.get(), userId!!, streamId)))
            }
            .let { showUserDisposable = it }
    }

    companion object {
        private const val SECOND_IN_MS = 1000L
        private const val DURATION_COUNTDOWN_TIMER = 3500L //ms
        private const val TIME_TO_HIDE = 0L
        /**
         * Equals -SECOND_IN_MS, so it is hit the tick after TIME_TO_HIDE has set the time to 0.
         */
        private const val TIME_TO_FINISH = -1000L
    }

}
