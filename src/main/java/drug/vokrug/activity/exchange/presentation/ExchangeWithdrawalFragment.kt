/*
 * Shows the withdrawal reward screen, which renders state objects from the view model. In onStart
 * the continue button is set to ask the view model for a reward. The view model's state stream is
 * subscribed on the IO scheduler and observed on the UI scheduler, and each emission goes to
 * updateViewState. The subscription is added to onStartSubscription.
 */
package drug.vokrug.activity.exchange.presentation

import android.view.View
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.databinding.FragmentExchangeWithdrawalBinding
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class ExchangeWithdrawalFragment : DaggerBaseFragment<IExchangeWithdrawalViewModel>(R.layout.fragment_exchange_withdrawal) {
    private val binding: FragmentExchangeWithdrawalBinding by viewBinding(FragmentExchangeWithdrawalBinding::bind)

    override fun onStart() {
        super.onStart()
        // Set on every onStart; setOnClickListener replaces any earlier listener, so repeated
        // starts do not stack handlers.
        binding.continueButton.setOnClickListener { viewModel.onRewardClicked() }
        onStartSubscription.add(
            IOScheduler.subscribeOnIO(viewModel.viewStateFlow)
                .observeOn(UIScheduler)
                .subscribeDefault(::updateViewState)
        )
    }

    /**
     * Sets every bound view from one state on each emission, so nothing from an earlier state is
     * left showing. Most visibility flags are booleans mapped to VISIBLE or GONE.
     */
    fun updateViewState(state: WithdrawalRewardState) {
        binding.rewardStubGroup.visibility = if (state.stubVisibility) View.VISIBLE else View.GONE
        // rewardVisibility already holds a View constant, VISIBLE or INVISIBLE, so it is assigned
        // directly.
        binding.rewardGroup.visibility = state.rewardVisibility
        binding.continueButton.isEnabled = state.rewardButtonEnabled
        binding.progress.visibility = if (state.progressVisibility) View.VISIBLE else View.GONE
        binding.withdrawalIcon.showServerImage(state.withdrawalIconImageRef, ShapeProvider.ORIGINAL)
        // The stub currency image reuses the withdrawal icon reference.
        binding.stubCurrencyImage.showServerImage(state.withdrawalIconImageRef, ShapeProvider.ORIGINAL)
        binding.balance.text = state.withdrawalBalanceText
        binding.continueButton.text = state.rewardButtonText
        binding.rewardInfo.text = state.rewardInfoText
        binding.rewardInProgressInfo.text = state.rewardInProgressInfoText
        binding.rewardInProgressInfo.visibility = if (state.rewardInProgressInfoVisibility) View.VISIBLE else View.GONE

        // Starts or stops the animation in step with the progress visibility set above, so a
        // hidden indicator is not left animating.
        if (state.progressVisibility) {
            binding.progress.startAnimation()
        } else {
            binding.progress.stopAnimation()
        }
    }
}
