/*
 * Turns the BONUS_COINS rewarded-action stream into two view states: a success stub when no ads
 * remain, or a progress panel otherwise. Each incoming RewardedAction replaces both states at once
 * through BehaviorProcessors, which replay the latest value to any late subscriber, such as the
 * fragment after a restart. showAds only emits a navigation command. The subscription made in init
 * lives until onCleared disposes it.
 */
package com.lannetia.billing.free.presentation

import android.view.View

import androidx.lifecycle.ViewModel

import com.lannetia.ads.AdsNavigationDirections

import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.ad.IRewardedActionUseCases
import drug.vokrug.ad.RewardedAction
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.IResourcesProvider
import drug.vokrug.uikit.R
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class FreePaymentViewModelImpl @Inject constructor(
    private val commandNavigator: ICommandNavigator,
    resourcesProvider: IResourcesProvider,
    rewardedActionUseCases: IRewardedActionUseCases
) : ViewModel(), IFreePaymentViewModel {

    private val stubViewStateProcessor = BehaviorProcessor.create<StubViewState>()
    override val stubViewStateFlow: Flowable<StubViewState>
        get() = stubViewStateProcessor

    private val rewardsPanelViewStateProcessor = BehaviorProcessor.create<RewardsPanelViewState>()
    override val rewardsPanelViewStateFlow: Flowable<RewardsPanelViewState>
        get() = rewardsPanelViewStateProcessor

    private val compositeDisposable = CompositeDisposable()

    /**
     * Started in the constructor, so data is requested once per ViewModel instance rather than on
     * each fragment start. No observeOn is applied, so states are emitted on whatever thread
     * delivers the action.
     */
    init {
        IOScheduler.subscribeOnIO(rewardedActionUseCases.getRewardedActionsFlow(PaidServiceTypes.BONUS_COINS))
            .subscribe(
                    { onRewardedActionReceived(resourcesProvider, it) },
                    { handleThrowable(it) }
            )
            .storeToComposite(compositeDisposable)
    }

    private fun onRewardedActionReceived(resourcesProvider: IResourcesProvider, rewardedAction: RewardedAction) {
        // Only exactly zero remaining ads counts as finished; any other value, negative included,
        // shows the progress panel.
        if (rewardedAction.availableAdsCount == 0L) {
            stubViewStateProcessor.onNext(
                    StubViewState(
                            visibility = View.VISIBLE,
                            title = L10n.localize("bonus_coins_successfully_credited_title"),
                            description = L10n.localizePlural("bonus_coins_successfully_credited_description", rewardedAction.rewardCoins.toInt()),
                            colorBg = resourcesProvider.getColor(R.color.dgvg_primary_green_day, null)
                    )
            )
            // Hiding the panel in the same step keeps the stub and the panel from showing
            // together.
            rewardsPanelViewStateProcessor.onNext(
                    RewardsPanelViewState(visibility = View.GONE)
            )
        } else {
            stubViewStateProcessor.onNext(
                    StubViewState(visibility = View.GONE)
            )
            // Progress is the percent truncated toward zero: 3 of 5 gives 0.6 × 100 = 60. A zero
            // rewardForActions makes the float division infinite, which toInt clamps to
            // Int.MAX_VALUE, or NaN, which becomes 0 when activitiesCount is also zero. The
            // description joins the required ad count with the coin phrase, and coinsCountText
            // repeats that coin phrase alone.
            rewardsPanelViewStateProcessor.onNext(
                    RewardsPanelViewState(
                            View.VISIBLE,
                            L10n.localize("gift_for_watching_ad_title"),
                            // Share of watched ads needed for the reward, in percent
                            ((rewardedAction.activitiesCount.toFloat() / rewardedAction.rewardForActions) * 100).toInt(),
                            "${L10n.localizePlural("gift_for_watching_ad_description", rewardedAction.rewardForActions.toInt())} " +
                                    L10n.localizePlural("of_coins", rewardedAction.rewardCoins.toInt()),
                            L10n.localizePlural("of_coins", rewardedAction.rewardCoins.toInt()),
                            L10n.localize("bonus_for_watching_ad"),
                            L10n.localize("ads_of_ads", rewardedAction.activitiesCount, rewardedAction.rewardForActions)
                    )
            )
        }
    }

    /**
     * Opens nothing itself: the command goes to the activity-scoped navigator, and the fragment
     * reacts to it on commandFlow.
     */
    override fun showAds() {
        commandNavigator.navigate(NavigationCommand.To(AdsNavigationDirections.showRewardedAd()))
    }

    /**
     * Disposing here ends the rewarded-action subscription started in init.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
