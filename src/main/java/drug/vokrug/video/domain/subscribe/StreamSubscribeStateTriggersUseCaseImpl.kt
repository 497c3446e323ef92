/*
 * Merges the triggers enabled in config into one stream of trigger values, each emitted when the
 * stream subscribe button should expand. The viewed stream id drives the current stream's chat and
 * paid lists through switchMap, and the triggers fire on watching time, messages sent,
 * text-to-speech messages, gifts or super likes by the current user. The counting triggers
 * subscribe inside Flowable.create and hand their subscription to the emitter, so it is disposed
 * when the outer subscriber goes away.
 */
package drug.vokrug.video.domain.subscribe

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.RxListExtensions.countList
import drug.vokrug.RxListExtensions.filterList
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.filterNot
import drug.vokrug.handleThrowable
import drug.vokrug.setupBecomeTrueFlow
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.domain.IVideoStreamRepository
import drug.vokrug.videostreams.CommentType
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamChatMessage
import drug.vokrug.videostreams.VideoStreamPaid
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import java.util.concurrent.TimeUnit

@StabilityInferred(parameters = 0)
class StreamSubscribeStateTriggersUseCaseImpl(
    private val configUseCases: IConfigUseCases,
    private val streamUseCases: IVideoStreamUseCases,
    private val streamRepository: IVideoStreamRepository,
    private val userUseCases: IUserUseCases
) : IStreamSubscribeStateTriggersUseCase {

    /**
     * Lazy, so the user id is read on first use rather than at construction.
     */
    private val currentUserId by lazy {
        userUseCases.getCurrentUserId()
    }

    private val config by lazy {
        configUseCases.getSafeJson(Config.STREAM_SUBSCRIBE_BUTTON, StreamSubscribeButtonConfig::class.java)
    }

    /**
     * Id 0 is dropped, so the chat and paid lists are never requested for it.
     */
    private val streamIdFlow: Flowable<Long> by lazy {
        streamUseCases.getStreamViewingInfoFlow()
            .map { it.streamId }
            .filterNot { it == 0L }
    }

    /**
     * switchMap drops the previous stream's chat list as soon as the stream id changes.
     */
    private val currentUserMessagesFlow: Flowable<List<StreamChatMessage>> by lazy {
        streamIdFlow
            .switchMap { streamUseCases.getChatListFlow(it) }
            .filterList { it.userId == currentUserId }
    }

    /**
     * Built at construction, but config is only read once watching becomes true; switchMap cancels
     * a pending delay when watching turns false.
     */
    private val watchStreamTriggerFlowable: Flowable<Unit> =
        streamUseCases.getIsWatchingStreamFlow()
            .switchMap(::getStreamWatchTriggerFlow)

    // Fires once after the configured watching time while the stream is being watched
    private fun getStreamWatchTriggerFlow(isWatching: Boolean): Flowable<Unit> =
        if (isWatching) {
            // With watchStreamDurationMs of 60000, one Unit arrives 60 s after watching starts,
            // unless watching changes first.
            Flowable.just(Unit).delay(config.watchStreamDurationMs, TimeUnit.MILLISECONDS)
        } else {
            Flowable.empty()
        }

    private fun createSentPaidMessagesCountIncreasedFlow(
        emitter: FlowableEmitter<Unit>,
        type: VideoStreamPaid.Type
    ) {
        // The first count seeds the scan without emitting. For counts 0, 1, 1, 3,
        // distinctUntilChanged passes 0, 1 and 3, and the scan emits at 1 and at 3. A drop, such
        // as a switch to a stream with 0 items, emits nothing and lowers the baseline.
        val disposable = streamIdFlow
            .switchMap { streamRepository.getStreamPaidListFlow(it) }
            .countList { it.userId == currentUserId && it.type == type }
            .distinctUntilChanged()
            // emits a trigger each time the count grows
            .scan { oldCount, newCount ->
                if (oldCount >= newCount) {
                    newCount
                } else {
                    emitter.onNext(Unit)
                    newCount
                }
            }
            .onBackpressureLatest()
            .subscribeOnIO()
            .subscribe({}, { handleThrowable(it) })
        // Ties the inner subscription to the outer subscriber's lifetime.
        emitter.setDisposable(disposable)
    }

    private fun createMessagesTriggerFlow(emitter: FlowableEmitter<Unit>) {
        // With messagesSentCount of 3, the mapped value becomes true once the user has 3 messages
        // in the current chat.
        currentUserMessagesFlow.map { it.size >= config.messagesSentCount }.setupBecomeTrueFlow(emitter)
    }

    private fun createSuperLikeFlow(emitter: FlowableEmitter<Unit>) {
        createSentPaidMessagesCountIncreasedFlow(emitter, VideoStreamPaid.Type.SUPER_LIKE)
    }

    private fun createGiftTriggerFlow(emitter: FlowableEmitter<Unit>) {
        createSentPaidMessagesCountIncreasedFlow(emitter, VideoStreamPaid.Type.GIFT)
    }

    private fun createTTSTriggerFlow(emitter: FlowableEmitter<Unit>) {
        // Unlike the scan above, this maximum never falls, so a new stream's lower count fires
        // nothing until it passes the old peak.
        var maxCount: Int? = null
        // Counts only text-to-speech messages with a non-zero ttsId.
        val disposable = currentUserMessagesFlow
            .countList { it.commentType == CommentType.TEXT_TO_SPEECH && it.ttsId != 0L }
            .distinctUntilChanged()
            // emits a trigger only when the count exceeds the highest value seen so far
            .doOnNext { newCount ->
                val oldCount = maxCount
                when {
                    // The first count only sets the baseline, so messages present at subscription
                    // do not fire.
                    oldCount == null -> maxCount = newCount
                    oldCount < newCount -> {
                        maxCount = newCount
                        emitter.onNext(Unit)
                    }
                }
            }
            .subscribeOnIO()
            .subscribe({}, { handleThrowable(it) })
        emitter.setDisposable(disposable)
    }

    /**
     * BUFFER keeps every emitted trigger until the subscriber requests it.
     */
    private fun getGiftTriggerFlowable(): Flowable<Unit> = Flowable.create({ emitter ->
        createGiftTriggerFlow(emitter)
    }, BackpressureStrategy.BUFFER)

    private fun getMessagesSentTriggerFlowable(): Flowable<Unit> = Flowable.create({ emitter ->
        createMessagesTriggerFlow(emitter)
    }, BackpressureStrategy.BUFFER)

    private fun getSuperLikeTriggerFlowable(): Flowable<Unit> = Flowable.create({ emitter ->
        createSuperLikeFlow(emitter)
    }, BackpressureStrategy.BUFFER)

    private fun getTtsTriggerFlowable(): Flowable<Unit> = Flowable.create({ emitter ->
        createTTSTriggerFlow(emitter)
    }, BackpressureStrategy.BUFFER)

    /**
     * Replaces each Unit with the trigger value, so the merged stream shows which source fired.
     */
    private fun getTriggerFlow(trigger: StreamSubscribeButtonExpandTrigger): Flowable<StreamSubscribeButtonExpandTrigger> = when (trigger) {
        StreamSubscribeButtonExpandTrigger.GIFT -> getGiftTriggerFlowable()
        StreamSubscribeButtonExpandTrigger.MESSAGES -> getMessagesSentTriggerFlowable()
        StreamSubscribeButtonExpandTrigger.SUPER_LIKE -> getSuperLikeTriggerFlowable()
        StreamSubscribeButtonExpandTrigger.TTS -> getTtsTriggerFlowable()
        StreamSubscribeButtonExpandTrigger.WATCH_STREAM -> watchStreamTriggerFlowable
    }.map { trigger }

    override val triggersFlow: Flowable<StreamSubscribeButtonExpandTrigger>
        get() {
        // Each access builds fresh flowables; an empty enabledTriggers list gives a stream that
        // completes at once.
        return config.enabledTriggers.map { getTriggerFlow(it) }.let { Flowable.merge(it) }
    }
}
