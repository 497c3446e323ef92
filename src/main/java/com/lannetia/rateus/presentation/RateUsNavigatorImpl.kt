/*
 * Prompts the user for a rating after a delay. handleShowRateUs waits the given time, then
 * subscribes to the use case's params flow for the trigger place, working on the IO scheduler and
 * delivering on the UI scheduler. Each params item it emits goes to showRateUs, which shows either
 * the internal RatingDialog or the in-app rating flow.
 */
package com.lannetia.rateus.presentation

import androidx.fragment.app.FragmentActivity

import com.lannetia.rateus.domain.IRateUsRepository
import com.lannetia.rateus.domain.RateUsResult
import com.lannetia.rateus.domain.RateUsTriggerPlace
import com.lannetia.rateus.domain.RateUsUseCases
import com.lannetia.rateus.domain.ShowRateUsParams

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.subscribeDefault

import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

import java.util.Objects
import java.util.concurrent.TimeUnit

class RateUsNavigatorImpl(
    private val rateUsUseCases: RateUsUseCases,
    private val rateUsRepository: IRateUsRepository,
    private val inAppRateUsNavigator: IInAppRateUsNavigator
) : IRateUsNavigator {

    private fun showRateUs(activity: FragmentActivity, params: ShowRateUsParams) {
        val statTrigger = params.triggerStatName
        if (params.showInternalDialog) {
            RatingDialog.showRating(activity, statTrigger)
        } else {
            // When the in-app navigator runs this callback, it reports
            // RATE_US_SHOWN_UNKNOWN_RESULT, because no rating value reaches this code on that
            // path.
            inAppRateUsNavigator.showRateUsIfAvailable(activity, statTrigger) {
                rateUsRepository.sendRateUsResult(RateUsResult.RATE_US_SHOWN_UNKNOWN_RESULT)
            }
        }
    }

    /**
     * The chain still runs when activity is null, but emitted params are then dropped and nothing
     * is shown. Every item the flow emits leads to a prompt, not just the first one.
     */
    override fun handleShowRateUs(activity: FragmentActivity?, place: RateUsTriggerPlace, delayMs: Long) =
        Maybe.timer(delayMs, TimeUnit.MILLISECONDS, Schedulers.computation())
            // stringifies the trigger place; the result is not used
            .doOnSuccess { Objects.toString(place) }
            .flatMapPublisher { rateUsUseCases.getShowRateUsParamsFlow(place) }
            .subscribeOnIO()
            .observeOnUI()
            .subscribeDefault { params ->
                activity?.let { showRateUs(activity, params) }
            }

    override fun setUpRateUsResultObserver(activity: FragmentActivity) {
        inAppRateUsNavigator.setUpRateUsResultObserver(activity)
    }
}
