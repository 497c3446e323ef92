/*
 * Builds the view state for a profile's stream goal widget and handles the widget's actions. Each
 * goal emitted for the profile's user becomes a field state whose button, button text and root
 * click depend on the goal's completion state and on whether the profile belongs to the signed-in
 * user. Button and root callbacks take a FragmentActivity and open goal sheets through the
 * navigators, or start a gift send. Gift subscriptions are held in one composite disposable that
 * is disposed in onCleared.
 */
package drug.vokrug.profile.presentation.streamgoals

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.gift.StreamGiftsStatSource
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.compose.streamgoal.widget.StreamGoalFieldWidgetViewState
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.UserStreamingGoal
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase
import drug.vokrug.videostreams.IStreamingGoalsNavigator
import drug.vokrug.videostreams.IStreamingGoalsUseCases
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamGoalCompletionState
import io.reactivex.Flowable

@StabilityInferred(parameters = 0)
class ProfileStreamGoalsViewModel(
    private val userId: Long,
    private val userUseCases: IUserUseCases,
    private val streamGoalsNavigator: IStreamingGoalsNavigator,
    private val streamGiftsNavigator: IVideoStreamGiftsNavigator,
    private val streamingGoalsUseCases: IStreamingGoalsUseCases,
    streamUseCases: IVideoStreamUseCases
) : ViewModel(), IProfileStreamGoalsViewModel {

    /**
     * Holds the subscriptions started by sendGift so that onCleared can dispose of any still
     * pending.
     */
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Pairs each goal emission with the default field state, whose info click is wired to
     * onInfoButtonClick. prepareWidgetViewState then replaces the widgetViewState with one built
     * from that goal.
     */
    override fun getViewStateFlow() =
        streamingGoalsUseCases.getStreamingGoalFlow(userId, false)
            .map { streamingGoal -> ProfileStreamGoalsFieldWidgetViewState.default.copy(onInfoClick = this::onInfoButtonClick) to streamingGoal }
            .prepareWidgetViewState()

    init {
        // Runs once, when the view model is constructed.
        streamUseCases.requestGifts()
    }

    fun addStreamGoal(activity: FragmentActivity) {
        streamGoalsNavigator.showAddGoal(activity, IStreamingGoalStatsUseCase.StatSource.PROFILE)
    }

    fun manageStreamingGoal(activity: FragmentActivity) {
        streamGoalsNavigator.showManageStreamingGoalBS(activity.supportFragmentManager)
    }

    fun onInfoButtonClick(activity: FragmentActivity) {
        streamGoalsNavigator.showGoalInfoBs(
            fragmentManager = activity.supportFragmentManager,
            hasAction = false,
            statSource = IStreamingGoalStatsUseCase.StatSource.PROFILE_STREAM_GOAL_INFO
        )
    }

    fun sendGift(activity: FragmentActivity) {
        // Read before the gift flow starts and passed later to the donation encouragement sheet.
        val streamId = userUseCases.getUserStreamId(userId)
        compositeDisposable.add(
            streamGiftsNavigator.chooseAndSendGiftWithResult(
                activity,
                streamId = 0L,
                userId = userId,
                statSource = StreamGiftsStatSource.ProfileGoal
            )
                .filter { it.success }
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribeDefault { result ->
                    val user = userUseCases.getSharedUser(userId)
                    val sex = user.sex
                    val nick = user.nick
                    // The goal's progress is raised by the gift's cost before the encouragement
                    // sheet opens.
                    streamingGoalsUseCases.updateUserGoalProgress(userId, result.giftCost)
                    streamGoalsNavigator.showDonationEncouragementBS(activity.supportFragmentManager, userId, streamId, sex, nick)
                }
        )
    }

    private fun Flowable<Pair<ProfileStreamGoalsFieldWidgetViewState, UserStreamingGoal>>.prepareWidgetViewState() =
        map { (fieldWidgetViewState, streamingGoal) ->
            fieldWidgetViewState.copy(
                widgetViewState = getWidgetViewState(streamingGoal)
            )
        }

    /**
     * Computes the completion state once and derives the button action, root click, text and
     * visibility from it.
     */
    private fun getWidgetViewState(streamingGoal: UserStreamingGoal): StreamGoalFieldWidgetViewState.DataState {
        val completionState = streamingGoalsUseCases.getStreamingGoalCompletionState(streamingGoal)
        // && binds tighter than ||, so NONE always shows the button, and IN_PROGRESS shows it only
        // to a visitor. For example, the owner viewing an IN_PROGRESS goal gets buttonVisible
        // false.
        val showDonateButton = completionState == StreamGoalCompletionState.NONE ||
            completionState == StreamGoalCompletionState.IN_PROGRESS && !isCurrentUser()
        return StreamGoalFieldWidgetViewState.DataState(
            goalTitle = streamingGoal.title,
            currentProgress = streamingGoal.progress,
            totalProgress = streamingGoal.total,
            completionState = completionState,
            onButtonClick = completionState.getButtonAction(),
            onRootClick = completionState.getOnRootClick(),
            buttonText = completionState.getButtonText(),
            buttonVisible = showDonateButton
        )
    }

    /**
     * The owner of a profile with no goal gets addStreamGoal, and a visitor to a goal in progress
     * gets sendGift. Every other combination gets a lambda that ignores the activity.
     */
    private fun StreamGoalCompletionState.getButtonAction(): (FragmentActivity) -> Unit =
        when {
            this == StreamGoalCompletionState.NONE && isCurrentUser() ->
                this@ProfileStreamGoalsViewModel::addStreamGoal
            this == StreamGoalCompletionState.IN_PROGRESS && !isCurrentUser() ->
                this@ProfileStreamGoalsViewModel::sendGift
            else -> { _ -> } // do nothing
        }

    /**
     * States other than NONE and IN_PROGRESS get empty text, and for those states the button is
     * also hidden.
     */
    private fun StreamGoalCompletionState.getButtonText() =
        when (this) {
            StreamGoalCompletionState.NONE ->
                L10n.localize("stream_goal_info_widget_button")
            StreamGoalCompletionState.IN_PROGRESS ->
                L10n.localize("stream_goal_info_widget_button_donate")
            else -> ""
        }

    // Only the owner of a started goal can open its management sheet
    private fun StreamGoalCompletionState.getOnRootClick() =
        if (this != StreamGoalCompletionState.NONE && isCurrentUser()) this@ProfileStreamGoalsViewModel::manageStreamingGoal else null

    /**
     * Fetches the current user id on each call, so every new goal emission uses a fresh
     * comparison.
     */
    private fun isCurrentUser() =
        userId == userUseCases.getCurrentUserId()

    override fun onCleared() {
        super.onCleared()
        // Disposing stops a pending gift result from updating progress or opening a sheet on an
        // activity after the view model is cleared.
        compositeDisposable.dispose()
    }
}
