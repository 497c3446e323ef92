/*
 * Drives the animation shown when a stream's goal gets completed. The stream's info is mapped to
 * the streamer's in-progress goal, which is held back while a paid animation or the goal animation
 * is showing. Each new goal state is pushed into a behavior processor that Compose reads through
 * getViewState. A completed goal raises the goal-progress-showing flag in the shared
 * animation-order use case, and onStreamGoalCompletedAnimationEnd lowers it again.
 */
package drug.vokrug.video.presentation.goals.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.lifecycle.ViewModel
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.StringUtils
import drug.vokrug.UIScheduler
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.compose.streamgoal.StreamGoalCompletedAnimationState
import drug.vokrug.user.UserStreamingGoal
import drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase
import drug.vokrug.video.domain.streamgoal.StreamingGoalConfig
import drug.vokrug.videostreams.IStreamingGoalsUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.firstStreamerId
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.addTo

class StreamGoalCompletedAnimationViewModel(
    streamId: Long,
    streamUseCases: IVideoStreamUseCases,
    configUseCases: IConfigUseCases,
    private val streamingGoalsUseCases: IStreamingGoalsUseCases,
    private val streamPaidsAnimationOrderUseCase: IStreamPaidsAnimationOrderUseCase
) : ViewModel(), IStreamGoalCompletedAnimationViewModel {

    /**
     * Lazy, so the config is first read when a goal state reaches the subscriber.
     */
    private val streamingGoalsConfig by lazy {
        configUseCases.getSafeJson(Config.STREAMING_GOAL, StreamingGoalConfig::class.java)
    }

    /**
     * Keeps the latest state, so each new view subscription gets the current value at once,
     * starting from the default state.
     */
    private val streamGoalCompletedAnimationStateProcessor =
        BehaviorProcessor.createDefault(StreamGoalCompletedAnimationState())

    private val compositeDisposable = CompositeDisposable()

    init {
        streamUseCases.getStreamInfoFlow(streamId)
            .flatMap(::getUserStreamingGoalFlow)
            .subscribeOnIO()
            .distinctUntilChanged()
            // goals that are already completed when observing starts don't trigger the animation
            .skipWhile(streamingGoalsUseCases::isGoalCompleted)
            .subscribeWithLogError { goal ->
                val isGoalCompleted = streamingGoalsUseCases.isGoalCompleted(goal)
                val streamGoalCompletedAnimationState = StreamGoalCompletedAnimationState(
                    isGoalCompleted,
                    StringUtils.getFormattedBalanceString(goal.total),
                    streamingGoalsConfig.streamGoalCompletedAnimationMultiplier,
                    ::onStreamGoalCompletedAnimationEnd,
                )
                streamGoalCompletedAnimationStateProcessor.onNext(streamGoalCompletedAnimationState)

                // Raising this flag feeds back into getUserStreamingGoalFlow, whose filter then
                // drops every goal until the end callback lowers it.
                if (isGoalCompleted) {
                    streamPaidsAnimationOrderUseCase.setStreamGoalProgressIsShowing(true)
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * combineLatest emits only after all three sources have emitted once. The goal passes only
     * when both flags are false; for example, a paid animation showing (true) with the goal flag
     * false still drops it.
     */
    fun getUserStreamingGoalFlow(streamInfo: StreamInfo): Flowable<UserStreamingGoal> =
        Flowable.combineLatest(
            streamingGoalsUseCases
                .getStreamingGoalFlow(streamInfo.firstStreamerId)
                .filter(streamingGoalsUseCases::goalIsInProgress),
            streamPaidsAnimationOrderUseCase.getStreamPaidAnimationShowingFlow(),
            streamPaidsAnimationOrderUseCase.getStreamGoalProgressIsShowingFlow()
        ) { streamingGoal: UserStreamingGoal, paidAnimationIsShowing: Boolean, goalAnimationIsShowing: Boolean ->
            Pair(streamingGoal, paidAnimationIsShowing || goalAnimationIsShowing)
        }
            .filter { !it.second }
            .map { it.first }

    /**
     * copy(false) turns off the completed flag and keeps the other fields. After onComplete the
     * processor's value is null, so this does nothing then.
     */
    fun onStreamGoalCompletedAnimationEnd() {
        streamGoalCompletedAnimationStateProcessor.value
            ?.copy(false)
            ?.also {
                streamGoalCompletedAnimationStateProcessor.onNext(it)
                streamPaidsAnimationOrderUseCase.setStreamGoalProgressIsShowing(false)
            }
    }

    @Composable
    override fun getViewState(): State<StreamGoalCompletedAnimationState> {
        // onBackpressureLatest lets a slow UI skip to the newest state instead of queueing older
        // ones.
        return streamGoalCompletedAnimationStateProcessor
            .observeOn(UIScheduler.uiThread())
            .onBackpressureLatest()
            .subscribeAsState(StreamGoalCompletedAnimationState())
    }

    override fun onCleared() {
        super.onCleared()
        // Completing the processor ends any UI subscriptions made by getViewState.
        streamGoalCompletedAnimationStateProcessor.onComplete()
        compositeDisposable.dispose()
    }
}
