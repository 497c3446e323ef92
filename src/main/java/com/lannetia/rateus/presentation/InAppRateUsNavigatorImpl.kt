/*
 * Forwards rating requests to an IRateUsLauncher and subscribes to the launch on the IO scheduler.
 * When a result arrives, it logs any failure, records the show statistic for the trigger and then
 * calls onComplete. Setting up the result observer is passed straight to the launcher.
 */
package com.lannetia.rateus.presentation

import android.util.Log
import androidx.fragment.app.FragmentActivity
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.crash.CrashCollector
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError

class InAppRateUsNavigatorImpl(
    private val rateUsLauncher: IRateUsLauncher
) : IInAppRateUsNavigator {
    override fun setUpRateUsResultObserver(activity: FragmentActivity) {
        rateUsLauncher.setUpRateUsResultObserver(activity)
    }

    override fun showRateUsIfAvailable(
        activity: FragmentActivity,
        statTrigger: String,
        onComplete: () -> Unit
    ) {
        rateUsLauncher.launch(activity)
            .subscribeOnIO()
            .subscribeWithLogError { result ->
                result.onFailure { throwable ->
                    Log.e("TEST_RATE_US", "showInAppRateUsIfAvailable failed: $throwable")
                    CrashCollector.logException(throwable)
                }
                // This runs for failure Results as well as success, so the statistic is recorded
                // and onComplete is called whether the launch succeeded or failed.
                UnifyStatistics.clientShowRateUs(statTrigger)
                onComplete()
            }
    }
}
