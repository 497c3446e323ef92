/*
 * Shows the free-coins wallet screen: either a stub announcing credited bonus coins or a panel
 * tracking progress toward an ad-watching reward. The fragment renders two state streams from its
 * ViewModel and listens to the shared navigation command stream. Tapping the ads button calls
 * showAds, whose command comes back through commandFlow and opens the rewarded-ad loader.
 * Subscriptions are made in onStart and stored in onStartSubscription, while the click listener is
 * attached once the view exists.
 */
package com.lannetia.billing.free.presentation

import android.os.Bundle
import android.view.View

import com.lannetia.ads.presentation.RewardedActionLoadingFragment
import com.lannetia.billing.R
import com.lannetia.billing.databinding.FragmentFreePaymentBinding
import com.lannetia.viewBinding

import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.handleThrowable
import drug.vokrug.setColorOverlay
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.uikit.navigation.NavigationCommand

import javax.inject.Inject

class FreePaymentBillingFragment :
        DaggerBaseFragment<IFreePaymentViewModel>(R.layout.fragment_free_payment) {

    /**
     * Activity-scoped command stream; it must be injected before onStart reads it, otherwise
     * lateinit access throws.
     */
    @Inject
    lateinit var commandProvider: INavigationCommandProvider

    private val binding by viewBinding(FragmentFreePaymentBinding::bind)

    /**
     * colorBg is applied only when non-null, so a state without a color keeps whatever overlay was
     * set before.
     */
    private fun onStubStateChanged(viewState: StubViewState) {
        with(binding.stubView) {
            root.visibility = viewState.visibility
            titleStub.text = viewState.title
            descriptionStub.text = viewState.description
            viewState.colorBg?.let {
                backgroundAnimView.setColorOverlay(it)
            }
        }
    }

    /**
     * One visibility value drives both the header and the rewarded-progress block, so they always
     * show or hide together.
     */
    private fun onRewardsPanelStateChanged(viewState: RewardsPanelViewState) {
        with(binding.billingHeaderView) {
            root.visibility = viewState.visibility
            headerText.text = viewState.headerText
            headerSubText.text = viewState.descriptionText
        }
        with(binding.getRewardedView) {
            root.visibility = viewState.visibility
            progressBar.progress = viewState.progressValue
            coinsCountText.text = viewState.coinsCountText
            subText.text = viewState.subText
            adsButton.setText(viewState.buttonText)
        }
    }

    /**
     * Only To commands carrying the show_rewarded_ad action id open the loader; every other
     * command is ignored here.
     */
    private fun onNavigationCommand(command: NavigationCommand) {
        when (command) {
            is NavigationCommand.To -> {
                if (command.directions.actionId == R.id.show_rewarded_ad) {
                    // The loader is hosted in the activity's fragment manager and given the
                    // BONUS_COINS ordinal, the same service type the ViewModel requests rewarded
                    // actions for.
                    RewardedActionLoadingFragment.show(
                            requireActivity().supportFragmentManager,
                            PaidServiceTypes.BONUS_COINS.ordinal,
                            "Wallet"
                    )

                }
            }
            else -> {}
        }
    }

    private fun onAdsButtonClick(view: View) {
        viewModel.showAds()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so each return to the screen counts again.
        UnifyStatistics.clientWalletPurchaseTypeShow("coins", "[]", "free", "wallet")
    }

    /**
     * The ViewModel's streams are BehaviorProcessors, so each new subscription immediately
     * receives the latest state and the UI is repainted after every restart. Delivery moves to
     * UIScheduler.uiThread() before views are touched.
     */
    override fun onStart() {
        super.onStart()
        IOScheduler.subscribeOnIO(viewModel.stubViewStateFlow)
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                        { onStubStateChanged(it) },
                        { handleThrowable(it) }
                )
                .storeToComposite(onStartSubscription)

        IOScheduler.subscribeOnIO(viewModel.rewardsPanelViewStateFlow)
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                        { onRewardsPanelStateChanged(it) },
                        { handleThrowable(it) }
                )
                .storeToComposite(onStartSubscription)

        IOScheduler.subscribeOnIO(commandProvider.commandFlow)
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                        { onNavigationCommand(it)},
                        { handleThrowable(it) }
                )
                .storeToComposite(onStartSubscription)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.getRewardedView.adsButton.setOnClickListener(::onAdsButtonClick)
    }
}
