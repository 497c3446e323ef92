/*
 * Turns the current user's streaming goal into display strings for the management sheet. It also
 * forwards the sheet's commands to the navigation, goal and stats use cases. Each goal emission is
 * mapped to earned and remaining amounts, shown both in diamonds and as an approximate
 * withdrawal-currency figure. Every command call uses the same stat source value.
 */
package drug.vokrug.video.presentation.goals.manage

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import com.lannetia.withdrawal_api.domain.WithdrawalUseCase

import drug.vokrug.StringUtils
import drug.vokrug.decapitalize
import drug.vokrug.user.UserStreamingGoal
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase
import drug.vokrug.videostreams.IStreamingGoalsUseCases

import io.reactivex.Flowable

import kotlin.math.roundToLong

class ManageStreamingGoalBSViewModel(
    private val videoStreamNavigator: IVideoStreamNavigator,
    private val streamingGoalsUseCases: IStreamingGoalsUseCases,
    private val streamingGoalStatsUseCase: IStreamingGoalStatsUseCase,
    private val withdrawalUseCase: WithdrawalUseCase
) : ViewModel(), IManageStreamingGoalBSViewModel {

    /**
     * This one source tag is passed to the navigation, removal and stats calls.
     */
    private val statSource = IStreamingGoalStatsUseCase.StatSource.MANAGE_STREAM_GOAL_BS

    /**
     * Builds a full view state for each goal emission. The conversion rate and currency sign are
     * read at that moment, not cached.
     */
    override fun getViewStateFlow(): Flowable<ManageStreamingGoalBSViewState> {
        return streamingGoalsUseCases.getCurrentUserStreamingGoalFlow().map { toViewState(it) }
    }

    override fun createStream(activity: FragmentActivity) {
        // Passes the source name through decapitalize here, while the stats call below passes it
        // unchanged.
        videoStreamNavigator.tryShowStartStreaming(activity, statSource.source.decapitalize())
    }

    override fun removeGoal() {
        streamingGoalsUseCases.removeStreamingGoal(statSource)
    }

    override fun trackShowRemoveStreamingGoalDialog() {
        streamingGoalStatsUseCase.trackShowRemoveStreamGoalConfirm(statSource.source)
    }

    private fun toViewState(streamGoal: UserStreamingGoal): ManageStreamingGoalBSViewState {
        // earned is capped at the goal total, remains never goes below zero
        val earned = streamGoal.progress.coerceAtMost(streamGoal.total)
        // For example, total 1000 and progress 1200 give earned 1000 and remains 0. Progress 300
        // gives earned 300 and remains 700.
        val remains = (streamGoal.total - streamGoal.progress).coerceAtLeast(0L)
        return ManageStreamingGoalBSViewState(
            earnedDiamondsAmount = StringUtils.getFormattedBalanceString(earned),
            earnedRublesAmount = mapToRubleString(earned),
            remainsDiamondsAmount = StringUtils.getFormattedBalanceString(remains),
            remainsRublesAmount = mapToRubleString(remains),
            goalCompleted = streamingGoalsUseCases.isGoalCompleted(streamGoal)
        )
    }

    private fun mapToRubleString(diamonds: Long): String {
        // Multiplies diamonds by the conversion rate and rounds to the nearest whole unit, so 700
        // diamonds at a rate of 0.5 become 350. The leading tilde marks the figure as approximate.
        val amount = (diamonds * streamingGoalsUseCases.getDiamondsToWithdrawalConversionRate()).roundToLong()
        return "~" +
                StringUtils.getFormattedBalanceString(amount) +
                " " +
                withdrawalUseCase.getWithdrawalCurrencySign()
    }
}
