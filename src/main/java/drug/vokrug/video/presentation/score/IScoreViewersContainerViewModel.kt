/*
 * Contract between the score and viewers container screen and its view model. Three Rx streams
 * push tooltip requests. A Compose state feeds the widgets. The click and onboarding calls report
 * user actions back.
 */
package drug.vokrug.video.presentation.score

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import drug.vokrug.videostreams.ToolTipItemViewState
import io.reactivex.Flowable

interface IScoreViewersContainerViewModel {

    val showScoreTipFlow: Flowable<String>
    val showModeratorsTipFlow: Flowable<Pair<String, String>>
    val onboardingTipViewState: Flowable<ToolTipItemViewState>
    val streamerOnboardingTooltipText: String

    @Composable
    fun getViewState(): State<ScoreViewersContainerViewState>

    fun onWithdrawalClick(activity: FragmentActivity)

    fun onViewersWidgetClick(activity: FragmentActivity)

    fun setOnboardingTooltipShown()

}
