/*
 * Backs the first-goal info sheet by supplying the withdrawal icon and handling the button press.
 * A press marks the info as shown and then opens the add-goal sheet.
 */
package drug.vokrug.video.presentation.goals.info

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import com.lannetia.withdrawal_api.domain.WithdrawalUseCase

import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase
import drug.vokrug.videostreams.IStreamingGoalsNavigator
import drug.vokrug.videostreams.IStreamingGoalsUseCases

class FirstGoalInfoBottomSheetViewModel(
    private val statSource: String,
    private val streamingGoalsNavigator: IStreamingGoalsNavigator,
    private val streamingGoalsUseCases: IStreamingGoalsUseCases,
    private val withdrawalUseCase: WithdrawalUseCase,
) : ViewModel(), IFirstGoalInfoBottomSheetViewModel {

    /**
     * This builds a new Reference on every read, wrapping the use case's outlined icon reference.
     */
    override val withdrawalIconImageRef: ImageSource
        get() = ImageSource.Reference(
            withdrawalUseCase.getWithdrawalOutlinedIconImageRef()
        )

    override fun onButtonClick(activity: FragmentActivity) {
        // The shown flag is set before navigation. The add-goal sheet is then opened with
        // STREAM_GOAL_INFO as its source.
        streamingGoalsUseCases.setStreamGoalInfoShown(true)
        streamingGoalsNavigator.showAddStreamGoalBs(
            activity,
            IStreamingGoalStatsUseCase.StatSource.STREAM_GOAL_INFO
        )
    }
}
