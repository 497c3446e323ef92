/*
 * Contract for showing the rate-us prompt for a trigger place after a delay, returning a
 * Disposable for the subscription, and for setting up result observers. The activity may be null.
 */
package com.lannetia.rateus.presentation

import androidx.fragment.app.FragmentActivity
import com.lannetia.rateus.domain.RateUsTriggerPlace
import io.reactivex.disposables.Disposable

interface IRateUsNavigator {
    fun handleShowRateUs(
        activity: FragmentActivity?,
        place: RateUsTriggerPlace,
        delayMs: Long = DEFAULT_RATE_US_DELAY
    ): Disposable

    fun setUpRateUsResultObserver(activity: FragmentActivity)

    companion object {
        // The default delay is one second before the prompt is handled.
        private const val DEFAULT_RATE_US_DELAY = 1000L
    }
}
