/*
 * Drives the stream goal widget on a live stream. It merges the streamer's goal, its own last view
 * state and a paid-animation flag into one BehaviorProcessor of view states, which Compose reads
 * through getViewState. Each goal change builds a DataState with progress, amount text and a click
 * action chosen by role (streamer or viewer) and completion state, and any gain in progress starts
 * an animation. onProgressAnimationEnd, called back from the UI, finalizes completion, and a
 * periodic shrink timer folds the widget. All subscriptions live in one CompositeDisposable that
 * onCleared releases.
 */
package drug.vokrug.video.presentation.goals.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.StringUtils
import drug.vokrug.UIScheduler
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.gift.StreamGiftsStatSource
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.UserStreamingGoal
import drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase
import drug.vokrug.video.domain.streamgoal.StreamingGoalConfig
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase
import drug.vokrug.videostreams.IStreamingGoalsNavigator
import drug.vokrug.videostreams.IStreamingGoalsUseCases
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamGoalCompletionState
import drug.vokrug.videostreams.StreamStates
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The viewer counts as the streamer when the current user id equals streamerId; role decides click
 * actions, tooltips and whether empty goals are shown.
 */
class StreamGoalWidgetViewModel(
    private val streamerId: Long,
    private val streamId: Long,
    private val userUseCases: IUserUseCases,
    private val streamingGoalsNavigator: IStreamingGoalsNavigator,
    private val streamGiftsNavigator: IVideoStreamGiftsNavigator,
    private val streamingGoalsUseCases: IStreamingGoalsUseCases,
    private val streamUseCases: IVideoStreamUseCases,
    private val streamPaidsAnimationOrderUseCase: IStreamPaidsAnimationOrderUseCase,
    configUseCases: IConfigUseCases
) : ViewModel(), IStreamGoalWidgetViewModel {

    /**
     * Although lazy, this is read during construction, because the default value of
     * viewStateProcessor calls getDefaultViewState.
     */
    private val streamingGoalsConfig: StreamingGoalConfig by lazy {
        configUseCases.getSafeJson(Config.STREAMING_GOAL, StreamingGoalConfig::class.java)
    }

    /**
     * Holds the latest widget state and is both read and written by the pipelines below, so each
     * write feeds back into the combineLatest in init.
     */
    private val viewStateProcessor: BehaviorProcessor<StreamGoalWidgetViewState> = BehaviorProcessor.createDefault(getDefaultViewState())
    private val tooltipProcessor = BehaviorProcessor.createDefault(TooltipViewState())
    private val compositeDisposable = CompositeDisposable()
    /**
     * Ensures the amount-rotation timer is started at most once per instance, however many times
     * getGoalAmount runs in ANIMATION mode.
     */
    private val goalAmountDisplayTimerStarted = AtomicBoolean(false)
    /**
     * Exposes the tooltip processor itself, so collectors get the latest TooltipViewState on
     * subscribe.
     */
    override val tooltipFlow: BehaviorProcessor<TooltipViewState> = tooltipProcessor

    init {
        // combineLatest fires whenever the goal, the view state or the animation flag emits,
        // including after this pipeline's own writes. distinctUntilChanged on the goal (by equals)
        // stops those writes from re-running updateViewState. Emissions are dropped while a paid
        // animation shows, and because the filter comes first, a goal change made during an
        // animation is applied once the flag turns false. Viewers never get a state for an empty
        // goal, while the streamer does, so they can add one.
        compositeDisposable.add(
            IOScheduler.subscribeOnIO(
                Flowable.combineLatest(
                    streamingGoalsUseCases.getStreamingGoalFlow(streamerId),
                    viewStateProcessor,
                    streamPaidsAnimationOrderUseCase.getStreamPaidAnimationShowingFlow(),
                    Function3 { goal: UserStreamingGoal, viewState: StreamGoalWidgetViewState, isAnimationShowing: Boolean ->
                        Triple(goal, viewState, isAnimationShowing)
                    }
                )
                    .filter { !it.third }
                    .distinctUntilChanged { (goal, _, _) -> goal }
                    .filter { (goal, _, _) -> isStreamer() || streamingGoalsUseCases.isEmptyGoal(goal).not() }
            )
                .onBackpressureLatest()
                .subscribeWithLogError { (goal, viewState, _) ->
                    updateViewState(goal, viewState)
                }
        )

        // Collapsed state is taken once the scaling delay has passed
        val isCollapsedFlow = Flowable.timer(streamingGoalsConfig.streamWidgetScalingDelay, TimeUnit.MILLISECONDS)
            .withLatestFrom(
                streamPaidsAnimationOrderUseCase.getIsStreamGoalCollapsedFlow(),
                BiFunction { tick: Long, isCollapsedState: Boolean -> Pair(tick, isCollapsedState) }
            )
            .map { (_, isCollapsedState) -> isCollapsedState }
            .distinctUntilChanged()

        // Every shrink tick collapses an expanded DataState and applies the collapsed flag.
        // isCollapsedFlow emits at most once, because timer fires a single tick, so shrink ticks
        // before the scaling delay has passed are dropped by withLatestFrom.
        compositeDisposable.add(
            IOScheduler.subscribeOnIO(
                getGoalWidgetShrinkTimerFlow().withLatestFrom(
                    viewStateProcessor,
                    isCollapsedFlow,
                    Function3 { tick: Long, viewState: StreamGoalWidgetViewState, isCollapsedState: Boolean ->
                        Triple(tick, viewState, isCollapsedState)
                    }
                )
            )
                .subscribeWithLogError { (_, viewState, isCollapsedState) ->
                    val newViewState = when (viewState) {
                        is StreamGoalWidgetViewState.DataState -> viewState.copy(
                            widgetExpanded = false,
                            collapsedState = isCollapsedState
                        )
                        is StreamGoalWidgetViewState.IdleState -> StreamGoalWidgetViewState.IdleState(isCollapsedState)
                        is StreamGoalWidgetViewState.DisabledState -> StreamGoalWidgetViewState.DisabledState
                    }
                    // This write re-triggers the goal pipeline, but its distinctUntilChanged on
                    // the goal discards it.
                    viewStateProcessor.onNext(newViewState)
                }
        )
    }

    /**
     * Also serves as the initial value for subscribeAsState in getViewState.
     */
    private fun getDefaultViewState(): StreamGoalWidgetViewState {
        return if (streamingGoalsConfig.enabled) {
            StreamGoalWidgetViewState.IdleState(false)
        } else {
            StreamGoalWidgetViewState.DisabledState
        }
    }

    /**
     * Returns null for IdleState and DisabledState, which callers use to skip data-only work.
     */
    private fun StreamGoalWidgetViewState.asDataState() = this as? StreamGoalWidgetViewState.DataState

    /**
     * With total 1000 and progress 250, REMAINS shows 750, PROGRESS shows "250 / 1000" and TOTAL
     * shows 1000, each through the balance formatter. ANIMATION shows the total and starts the
     * rotation timer on its first call.
     */
    private fun getGoalAmount(streamingGoal: UserStreamingGoal) = when (streamingGoalsConfig.progressDisplayType) {
        IStreamingGoalsUseCases.ProgressDisplayType.REMAINS ->
            StringUtils.getFormattedBalanceString(streamingGoal.total - streamingGoal.progress)
        IStreamingGoalsUseCases.ProgressDisplayType.PROGRESS ->
            StringUtils.getFormattedBalanceString(streamingGoal.total).let { totalString ->
                StringUtils.getFormattedBalanceString(streamingGoal.progress) + " / " + totalString
            }
        IStreamingGoalsUseCases.ProgressDisplayType.TOTAL ->
            StringUtils.getFormattedBalanceString(streamingGoal.total)
        IStreamingGoalsUseCases.ProgressDisplayType.ANIMATION -> {
            if (goalAmountDisplayTimerStarted.compareAndSet(false, true)) {
                startChangeGoalAmountDisplayTimer()
            }
            StringUtils.getFormattedBalanceString(streamingGoal.total)
        }
    }

    /**
     * REMAINS gets its own title. Every other display type uses the profile widget title, and ": "
     * is appended in both cases.
     */
    private fun getGoalAmountPrefix() = when (streamingGoalsConfig.progressDisplayType) {
        IStreamingGoalsUseCases.ProgressDisplayType.REMAINS -> L10n.localize("stream_goal_widget_title_remains")
        else -> L10n.localize("stream_goal_profile_widget_title")
    } + ": "

    /**
     * interval emits its first tick after one full period, so the widget first shrinks
     * streamWidgetShrinkSeconds after creation.
     */
    private fun getGoalWidgetShrinkTimerFlow(): Flowable<Long> {
        val shrinkInterval = streamingGoalsConfig.streamWidgetShrinkSeconds
        return Flowable.interval(shrinkInterval, TimeUnit.SECONDS)
                .onBackpressureLatest()
    }

    /**
     * A non-streamer with no goal, and any unmatched state, get a no-op. For an active or
     * completed goal, viewers open the gift market, while the streamer gets remove or manage
     * actions.
     */
    private fun getOnWidgetClick(
            completionState: StreamGoalCompletionState
    ): (FragmentActivity) -> Unit {
        return when {
            completionState == StreamGoalCompletionState.NONE && isStreamer() -> ::showAddNewGoal
            completionState == StreamGoalCompletionState.IN_PROGRESS -> {
                if (isStreamer()) ::showRemoveStreamingGoal else ::showGiftsMarket
            }
            completionState == StreamGoalCompletionState.COMPLETED -> {
                if (isStreamer()) ::showManageCompletedGoal else ::showGiftsMarket
            }
            else -> ({ _: FragmentActivity -> })
        }
    }

    /**
     * Preview and countdown states, and a cancelled start, count as the stream start screen for
     * statistics. Any other state counts as streaming.
     */
    private fun getStreamGoalStatSource() =
        when (streamUseCases.getStreamState()) {
            StreamStates.WAITING_PERMISSIONS,
            StreamStates.PREVIEW_STARTED,
            StreamStates.PREVIEW_ON_PAUSE,
            StreamStates.COUNTER_TO_START,
            StreamStates.START_CANCELED -> IStreamingGoalStatsUseCase.StatSource.STREAM_START
            else -> IStreamingGoalStatsUseCase.StatSource.STREAM_STREAMING
        }

    private fun isStreamer(): Boolean {
        return streamerId == userUseCases.getCurrentUserId()
    }

    /**
     * Runs when the UI finishes the progress animation. It promotes IN_PROGRESS to COMPLETED only
     * when progress reached 1, which finishes the deferral made in updateViewState. It clears
     * animationText and startAnimation so the animation is not replayed, then refreshes the
     * tooltip for the new completion state.
     */
    fun onProgressAnimationEnd() {
        val currentState = viewStateProcessor.value?.asDataState() ?: return
        val newCompletionState = if (
            currentState.completionState == StreamGoalCompletionState.IN_PROGRESS && currentState.progress >= 1f
        ) {
            StreamGoalCompletionState.COMPLETED
        } else {
            currentState.completionState
        }

        val newViewState = currentState.copy(
            completionState = newCompletionState,
            onClick = getOnWidgetClick(newCompletionState),
            animationText = "",
            startAnimation = false
        )
        viewStateProcessor.onNext(newViewState)
        updateTooltipState(newCompletionState)
        // Pairs with the true set in updateViewState once an animation starts.
        streamPaidsAnimationOrderUseCase.setStreamGoalProgressIsShowing(false)
    }

    /**
     * A gain of 150 gives "+ 150" in formatted form. Zero or a negative change gives an empty
     * string.
     */
    private fun prepareAnimationText(progress: Long): String {
        return if (progress > 0) {
            "+ ${StringUtils.getFormattedBalanceString(progress)}"
        } else {
            ""
        }
    }

    fun showAddNewGoal(
            activity: FragmentActivity
    ) {
        streamingGoalsNavigator.showAddGoal(activity, getStreamGoalStatSource())
    }

    /**
     * The gift flow subscription is kept in compositeDisposable so that onCleared disposes it; its
     * result is consumed by subscribeDefault.
     */
    fun showGiftsMarket(
            activity: FragmentActivity
    ) {
        compositeDisposable.add(
            IOScheduler.subscribeOnIO(
                streamGiftsNavigator.chooseAndSendGiftWithResult(
                        activity = activity,
                        streamId = streamId,
                        userId = streamerId,
                        statSource = StreamGiftsStatSource.StreamGoal
                )
            )
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault()
        )
    }

    fun showManageCompletedGoal(
            activity: FragmentActivity
    ) {
        streamingGoalsNavigator.showManageCompletedGoalBS(activity, getStreamGoalStatSource())
    }

    /**
     * A completed goal is reported with its own stat source, and any other state uses the
     * stream-phase source.
     */
    fun showRemoveStreamingGoal(
            activity: FragmentActivity
    ) {
        val viewState: StreamGoalWidgetViewState? = viewStateProcessor.value
        val completionState = viewState?.asDataState()?.completionState
        val statSource = if (completionState == StreamGoalCompletionState.COMPLETED) {
            IStreamingGoalStatsUseCase.StatSource.STREAM_GOAL_COMPLETED
        } else {
            getStreamGoalStatSource()
        }

        streamingGoalsNavigator.showRemoveStreamingGoalBottomSheet(
                activity.supportFragmentManager,
                statSource
        )
    }

    /**
     * On each tick it samples the newest view state and goal and rewrites the amount and prefix.
     * The returned Boolean is the result of compositeDisposable.add.
     */
    private fun startChangeGoalAmountDisplayTimer(): Boolean {
        val intervalTime = streamingGoalsConfig.progressDisplayTypeChangeSeconds
        return compositeDisposable.add(
            IOScheduler.subscribeOnIO(Flowable.interval(intervalTime, TimeUnit.SECONDS))
                .filter { true }
                .withLatestFrom(
                    viewStateProcessor,
                    streamingGoalsUseCases.getStreamingGoalFlow(streamerId),
                    Function3 { tick: Long, currentState: StreamGoalWidgetViewState, streamingGoal: UserStreamingGoal ->
                        Triple(tick, currentState, streamingGoal)
                    }
                )
                .subscribeWithLogError { (_, currentState, streamingGoal) ->
                    updateGoalAmount(currentState, streamingGoal)
                }
        )
    }

    /**
     * Only a DataState is copied here; the title, progress and click action stay unchanged.
     */
    private fun updateGoalAmount(currentState: StreamGoalWidgetViewState, streamingGoal: UserStreamingGoal) {
        viewStateProcessor.onNext(
                currentState.asDataState()?.copy(
                        goalAmount = getGoalAmount(streamingGoal),
                        goalAmountPrefix = getGoalAmountPrefix()
                )
        )
    }

    /**
     * A streamer with no goal gets the info tooltip at once, closing after the initial show time.
     * A streamer with a completed goal gets the finished tooltip after a delay, with a null close
     * delay, but only while the use case still asks for it. All other cases get the default state.
     */
    private fun updateTooltipState(completionState: StreamGoalCompletionState) {
        val newState = when {
            completionState == StreamGoalCompletionState.NONE && isStreamer() -> {
                TooltipViewState(
                    tooltipTextL10nKey = "stream_goal_info_tooltip",
                    startDelayMills = 0L,
                    closeDelayMills = streamingGoalsConfig.tooltipInitialShowTimeMills
                )
            }
            completionState == StreamGoalCompletionState.COMPLETED
                && isStreamer()
                && streamingGoalsUseCases.needShowGoalCompletedTooltip() -> {
                TooltipViewState(
                    tooltipTextL10nKey = "stream_goal_finished_tooltip",
                    startDelayMills = streamingGoalsConfig.tooltipCompletedShowTimeMills,
                    closeDelayMills = null
                )
            }
            else -> {
                TooltipViewState()
            }
        }
        // The completed tooltip is one-shot: the flag is cleared as soon as it is issued, so later
        // completions in the same state won't request it again.
        if (newState.tooltipTextL10nKey == "stream_goal_finished_tooltip") {
            streamingGoalsUseCases.setShowGoalCompletedTooltip(false)
        }
        tooltipProcessor.onNext(newState)
    }

    /**
     * Called only from the goal pipeline, after the animation and empty-goal filters. currentState
     * is the previous state, used to compute the progress delta.
     */
    private fun updateViewState(
            streamingGoal: UserStreamingGoal,
            currentState: StreamGoalWidgetViewState
    ) {
        if (streamingGoalsConfig.enabled.not()) {
            viewStateProcessor.onNext(StreamGoalWidgetViewState.DisabledState)
            return
        }

        // 1. Get current state and next states
        val currentDataState = currentState.asDataState()
        // A goal that is now complete stays IN_PROGRESS if the previous state was IN_PROGRESS.
        // This lets the progress animation play first, and onProgressAnimationEnd then switches it
        // to COMPLETED.
        val completionState = streamingGoalsUseCases.getStreamingGoalCompletionState(streamingGoal).let {
            if (it == StreamGoalCompletionState.COMPLETED && currentDataState?.completionState == StreamGoalCompletionState.IN_PROGRESS) {
                StreamGoalCompletionState.IN_PROGRESS
            } else {
                it
            }
        }

        // 2. Calc all progress value
        val progress = (streamingGoal.progress.toFloat() / streamingGoal.total).coerceAtMost(1f)
        // The first DataState has no previous value, so the delta is 0 and nothing animates. If
        // the last amount was 300 and the new one is 450, the delta is 150, giving "+ 150" and an
        // animation.
        val goalCurrent = currentDataState?.goalCurrent ?: streamingGoal.progress
        val animationProgress = streamingGoal.progress - goalCurrent
        val animationText: String = prepareAnimationText(animationProgress)
        val showAnimation = animationProgress > 0L

        // 3. Constructing new DataState and emit it
        val newDataState = StreamGoalWidgetViewState.DataState(
            completionState = completionState,
            goalTitle = streamingGoal.title,
            goalAmount = getGoalAmount(streamingGoal),
            goalAmountPrefix = getGoalAmountPrefix(),
            goalCurrent = streamingGoal.progress,
            progress = progress,
            isStreamer = isStreamer(),
            onClick = getOnWidgetClick(completionState),
            widgetExpanded = true,
            animationText = animationText,
            startAnimation = showAnimation,
            animationSpeedMultiplier = streamingGoalsConfig.streamGoalProgressAnimationMultiplier,
            collapsedState = currentState.collapsedState,
            onAnimationEnd = { onProgressAnimationEnd() }
        )
        // The feedback from this emit is discarded by distinctUntilChanged, because the goal is
        // unchanged.
        viewStateProcessor.onNext(newDataState)

        // 4. Update helper states
        updateTooltipState(completionState)

        // The showing flag is raised only when an animation actually starts, since only its end
        // callback clears it.
        if (!showAnimation) return
        streamPaidsAnimationOrderUseCase.setStreamGoalProgressIsShowing(true)
    }

    /**
     * Each call from composition subscribes to the processor and delivers values on the UI thread,
     * starting from the default state.
     */
    @Composable
    override fun getViewState(): State<StreamGoalWidgetViewState> = viewStateProcessor
            .observeOn(UIScheduler.uiThread())
            .subscribeAsState(getDefaultViewState())

    /**
     * Disposing first stops every timer and pipeline before the processors complete, so nothing
     * emits into a completed processor.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        viewStateProcessor.onComplete()
        tooltipProcessor.onComplete()
    }

    /**
     * Records that the remove-completed-goal info was shown, then opens the add-goal sheet with
     * the current stream-phase stat source.
     */
    override fun removeCompletedGoalInfoDialogShown(activity: FragmentActivity) {
        streamingGoalsUseCases.setShowRemoveCompletedGoalInfo(true)
        streamingGoalsNavigator.showAddStreamGoalBs(
                activity,
                getStreamGoalStatSource()
        )
    }

    /**
     * The defaults are an empty key and zero delays. A null closeDelayMills is used only for the
     * completed-goal tooltip.
     */
    data class TooltipViewState(
        val tooltipTextL10nKey: String = "",
        val startDelayMills: Long = 0L,
        val closeDelayMills: Long? = 0L
    )
}
