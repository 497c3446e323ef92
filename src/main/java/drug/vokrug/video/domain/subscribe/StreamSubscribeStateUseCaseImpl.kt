/*
 * Decides whether the stream subscribe button is shown expanded. On construction it follows the
 * watching-stream flow. While a stream is watched, the button expands and then collapses after the
 * configured start duration. After that, each trigger expands and then collapses it after the
 * trigger duration, and triggers are held back while setCanExpand has turned expanding off. Every
 * state is pushed into one BehaviorProcessor, which backs both the flow and the synchronous
 * getter, until destroy() disposes the subscription.
 */
package drug.vokrug.video.domain.subscribe

import android.util.Log
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.filterIsTrue
import drug.vokrug.handleThrowable
import drug.vokrug.videostreams.IVideoStreamUseCases
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.TimeUnit

class StreamSubscribeStateUseCaseImpl(
    streamUseCases: IVideoStreamUseCases,
    private val configUseCases: IConfigUseCases,
    private val triggersUseCase: IStreamSubscribeStateTriggersUseCase
) : IStreamSubscribeStateUseCase, IDestroyable {

    private val config: StreamSubscribeButtonConfig by lazy {
        configUseCases.getSafeJson(Config.STREAM_SUBSCRIBE_BUTTON, StreamSubscribeButtonConfig::class.java)
    }

    private val defaultExpandedState: Boolean by lazy {
        // A start duration of 0 makes the default false, so the button starts collapsed and stays
        // collapsed outside a stream.
        config.startExpandedStateDurationMs > 0L
    }

    private val expandedStateProcessor by lazy {
        BehaviorProcessor.createDefault(defaultExpandedState)
    }
    /**
     * Starts as true, so triggers pass straight through until setCanExpand(false) is called.
     */
    private val canExpandProcessor = BehaviorProcessor.createDefault(true)

    private val expandedStateHandler: Disposable

    private val statTag = "SUBSCRIBE_BTN_STATE"

    private fun log(text: String) = Log.d(statTag, text)

    private fun getExpandedStateByTriggersFlow(): Flowable<Boolean> {
        // flatMapMaybe lets several blocked triggers wait at once, and they are all released when
        // expanding is allowed again. switchMap then cancels the previous timer, so a newer
        // trigger restarts the true/false sequence.
        return triggersUseCase.triggersFlow
            .flatMapMaybe { trigger -> waitUntilCanExpand(trigger) }
            .doOnNext { trigger -> log("received trigger: $trigger") }
            .switchMap { trigger -> createExpandedStateOnTriggerFlow(trigger = trigger) }
    }

    private fun getExpandedStateOnStartFlow(): Flowable<Boolean> {
        return Flowable.create(this::createExpandedStateOnStartFlow, BackpressureStrategy.BUFFER)
            .doOnNext { state -> log("Set expanded state:$state from start delay") }
    }

    private fun getExpandedStateFlow(isWatchingStream: Boolean): Flowable<Boolean> {
        // The switchMap in init disposes any running timers, so leaving a stream yields only the
        // default value.
        if (!isWatchingStream) return Flowable.just(defaultExpandedState)
        log("Enabled triggers: ${config.enabledTriggers}")
        val expandedStateByTriggersFlow = getExpandedStateByTriggersFlow()
        val expandedStateOnStartFlow = getExpandedStateOnStartFlow()

        // startWith subscribes to the trigger flow only after the start sequence completes, that
        // is, once its delayed false has been emitted.
        return expandedStateByTriggersFlow.startWith(expandedStateOnStartFlow)
    }

    private fun createExpandedStateOnStartFlow(emitter: FlowableEmitter<Boolean>) {
        createDelayedSequence(emitter, config.startExpandedStateDurationMs)
    }

    private fun createExpandedStateOnTriggerFlow(trigger: StreamSubscribeButtonExpandTrigger): Flowable<Boolean> {
        return Flowable.create<Boolean>({ emitter ->
            createDelayedSequence(
                emitter,
                config.triggerExpandedStateDurationMs
            )
        }, BackpressureStrategy.BUFFER)
            .doOnNext { state -> log("Set expanded state:$state from trigger: $trigger") }
    }

    // Emits the first state right away and the remaining ones after the given delay
    private fun createDelayedSequence(emitter: FlowableEmitter<Boolean>, durationMs: Long) {
        val states = arrayOf(true, false)
        emitter.onNext(states.first())
        val scheduler = io.reactivex.schedulers.Schedulers.io()
        // drop(1) leaves [false]. With a duration of 3000, true is emitted at once and false 3 s
        // later, followed by completion.
        var disposable = Flowable.fromIterable(states.drop(1))
            .delay(durationMs, TimeUnit.MILLISECONDS, scheduler)
            .doOnNext { emitter.onNext(it) }
            .doOnComplete { emitter.onComplete() }
            .subscribeOn(scheduler)
            .subscribe({}, { th ->  th.handleThrowable() })
        // Disposing the emitter, as switchMap does on a new trigger, cancels the pending delay, so
        // a stale false cannot collapse a freshly expanded button.
        emitter.setDisposable(disposable)
    }

    private fun waitUntilCanExpand(trigger: StreamSubscribeButtonExpandTrigger): Maybe<StreamSubscribeButtonExpandTrigger> {
        // Fast path when expanding is currently allowed. Otherwise the trigger waits for the next
        // true.
        return if (canExpandProcessor.value == true) {
            Maybe.just(trigger)
        } else {
            canExpandProcessor.filterIsTrue().firstElement()
                .map { trigger }
        }
    }

    init {
        expandedStateHandler = streamUseCases.getIsWatchingStreamFlow()
            .switchMap { isWatchingStream ->
                getExpandedStateFlow(isWatchingStream)
            }
            .subscribeOnIO()
            .subscribe({ state -> expandedStateProcessor.onNext(state) }, { th -> th.handleThrowable() })
    }

    override fun destroy() {
        // The processor keeps its last value after this, so the getter and late subscribers still
        // see it.
        expandedStateHandler.dispose()
    }

    override val buttonExpandedStateFlow: Flowable<Boolean> = expandedStateProcessor

    /**
     * Read on each access, so it follows the state the flow emits.
     */
    override val buttonExpandedState: Boolean get() = expandedStateProcessor.value ?: defaultExpandedState

    override fun setCanExpand(canExpand: Boolean) {
        // Passing false only holds back future triggers. It does not collapse a button that is
        // already expanded.
        canExpandProcessor.onNext(canExpand)
    }

}
