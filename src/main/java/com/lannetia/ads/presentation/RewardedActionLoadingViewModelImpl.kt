/*
 * Connects the rewarded-action use cases to the loading dialog: it turns their status stream into
 * view states and forwards user actions back to them. Creating it at once asks the use cases to
 * prepare the action for the given service type. For BONUS_COINS it also waits for the first
 * SUCCESSFULLY_PERFORMED or CANCELED status, and on success it reports a stat event and requests
 * the reward. onCleared lets the use cases release their state and clears the composite
 * disposable.
 */
package com.lannetia.ads.presentation

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.lannetia.ads.R
import com.lannetia.stat.domain.IStatUseCases
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.ad.IRewardedActionUseCases
import drug.vokrug.ad.RewardedActionStatus
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.IResourcesProvider
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Locale

class RewardedActionLoadingViewModelImpl(
        private val activity: FragmentActivity,
        private val rewardedActionUseCases: IRewardedActionUseCases,
        private val resources: IResourcesProvider,
        private val type: PaidServiceTypes,
        private val statSource: String,
        private val statUseCases: IStatUseCases
) : ViewModel(), IRewardedActionLoadingViewModel {
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the BONUS_COINS reward subscription. It is assigned only for that type, which is why
     * it is lateinit and is checked with isInitialized before disposing.
     */
    lateinit var disposable: Disposable

    init {
        // Starts the rewarded action as soon as the view model is created, so the dialog does not
        // trigger the first attempt. The repeat button calls this again.
        readyToDoActionForRewarded()
        if (type == PaidServiceTypes.BONUS_COINS) {
            // Waits for the first finished status and grants the reward on success
            disposable = IOScheduler.subscribeOnIO(
                    rewardedActionUseCases.getRewardedActionResultFlow()
                            .filter { rewardedActionStatus ->
                                rewardedActionStatus in arrayOf(
                                        RewardedActionStatus.SUCCESSFULLY_PERFORMED,
                                        RewardedActionStatus.CANCELED
                                )
                            }
                            .firstElement()
                            .flatMap { status ->
                                if (status != RewardedActionStatus.SUCCESSFULLY_PERFORMED) {
                                    // A CANCELED status ends the chain with false, so no reward is
                                    // requested.
                                    Maybe.just(false)
                                } else {
                                    // The event parameter is the type's string form, lowercased
                                    // with the default locale.
                                    statUseCases.reportEvent(
                                            "user_rewarded_ad_watch",
                                            type.toString().lowercase(Locale.getDefault())
                                    )
                                    // The reward request receives the type together with the
                                    // current time in milliseconds.
                                    rewardedActionUseCases.getRewardedMaybe(type, System.currentTimeMillis())
                                }
                            }
            ).subscribeWithLogError {
                // Disposes the one-shot subscription after its result arrives. The isInitialized
                // check covers a result that comes before disposable has been assigned.
                if (::disposable.isInitialized) {
                    disposable.dispose()
                }
            }
        }
    }

    /**
     * Cancels without condition; this is used by the close and cancel buttons.
     */
    override fun cancelRewardedActionLoading() {
        rewardedActionUseCases.cancelRewardedAction()
    }

    /**
     * Maps every status to a complete view state. Fields not set here keep the defaults of
     * RewardedActionFragmentViewState.
     */
    override fun fragmentViewStateFlow(): Flowable<RewardedActionFragmentViewState> =
            rewardedActionUseCases.getRewardedActionResultFlow().map { result ->
                when (result) {
                    // No connection shows the error panel with repeat and cancel buttons; repeat
                    // restarts the action through readyToDoActionForRewarded.
                    RewardedActionStatus.NO_CONNECTION -> RewardedActionFragmentViewState(
                            errorLayoutVisibility = View.VISIBLE,
                            repeatOrCancelButtonsVisibility = View.VISIBLE,
                            repeatButtonText = L10n.localize("rewarded_action_loading_repeat_button_text"),
                            cancelButtonText = L10n.localize("rewarded_action_loading_cancel_button_text"),
                            title = L10n.localize("rewarded_action_loading_no_connection_title"),
                            description = L10n.localize("rewarded_action_loading_no_connection_description"),
                            colorBg = resources.getColor(R.color.dgvg_additional_1),
                            imageRes = R.drawable.ic_video_ad_error_rotated,
                    )
                    // A load error shows the error panel with only a close button, so no repeat is
                    // offered.
                    RewardedActionStatus.ERROR_LOADING -> RewardedActionFragmentViewState(
                            errorLayoutVisibility = View.VISIBLE,
                            closeButtonVisibility = View.VISIBLE,
                            closeButtonText = L10n.localize("close"),
                            title = L10n.localize("rewarded_action_loading_error_title"),
                            description = L10n.localize("rewarded_action_loading_error_description"),
                            colorBg = resources.getColor(R.color.dgvg_additional_1),
                            imageRes = R.drawable.ic_video_ad_error_rotated,
                    )
                    // In-progress statuses show just the loader.
                    RewardedActionStatus.LOADING,
                    RewardedActionStatus.REWARDED,
                    RewardedActionStatus.SHOW,
                    RewardedActionStatus.READY_GET_NEW -> RewardedActionFragmentViewState(
                            loaderVisibility = View.VISIBLE,
                    )
                    // An ad dismissed by the user shows the repeat and cancel panel with the
                    // orange background and the repeat image.
                    RewardedActionStatus.DISMISSED_BY_USER -> RewardedActionFragmentViewState(
                            errorLayoutVisibility = View.VISIBLE,
                            repeatOrCancelButtonsVisibility = View.VISIBLE,
                            repeatButtonText = L10n.localize("rewarded_action_loading_repeat_button_text"),
                            cancelButtonText = L10n.localize("rewarded_action_loading_cancel_button_text"),
                            title = L10n.localize("rewarded_action_loading_repeat_title"),
                            description = L10n.localize("rewarded_action_loading_repeat_description"),
                            colorBg = resources.getColor(R.color.dgvg_main_orange),
                            imageRes = R.drawable.ic_video_ad_repeat_rotated,
                    )
                    // These final statuses make the fragment dismiss itself. They are the same two
                    // statuses the BONUS_COINS chain waits for.
                    RewardedActionStatus.CANCELED,
                    RewardedActionStatus.SUCCESSFULLY_PERFORMED -> RewardedActionFragmentViewState(
                            needClose = true,
                    )

                }
            }

    override fun onCleared() {
        super.onCleared()
        // The use cases are notified before the subscriptions are cleared.
        rewardedActionUseCases.onCleared()
        compositeDisposable.clear()
    }

    override fun readyToDoActionForRewarded() {
        rewardedActionUseCases.readyToDoRewardedAction(type, statSource, activity)
    }

    /**
     * Called from the dialog's back press, which asks the use cases to try to cancel.
     */
    override fun tryCancelRewardedActionLoading() {
        rewardedActionUseCases.tryCancelRewardedAction()
    }
}
