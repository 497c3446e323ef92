/*
 * Opens the in-app review flow when the repository already holds review info. Failures are logged
 * and sent to the crash collector. Whatever the result, the completion listener sends a show
 * statistic tagged with the trigger and then runs the caller's callback.
 */
package com.lannetia.rateus.presentation

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.lannetia.rateus.domain.IRateUsRepository
import drug.vokrug.crash.CrashCollector
import drug.vokrug.stats.UnifyStatistics
import javax.inject.Inject

class GoogleRateUsNavigatorImpl @Inject constructor(
    private val rateUsRepository: IRateUsRepository
) : IGoogleRateUsNavigator {

    override fun showGoogleRateUsIfAvailable(activity: FragmentActivity, statTrigger: String, onComplete: () -> Unit) {
        // When getReviewInfo() returns null, nothing runs: no flow is shown, no statistic is sent
        // and onComplete is never called.
        rateUsRepository.getReviewInfo()?.let { reviewInfo ->
            Log.d("TEST_RATE_US", "showGoogleRateUsIfAvailable")
            rateUsRepository.reviewManager.launchReviewFlow(activity, reviewInfo)
                .addOnFailureListener {
                    Log.e("TEST_RATE_US", "showGoogleRateUsIfAvailable failed: $it")
                    CrashCollector.logException(it)
                }
                .addOnSuccessListener {
                    Log.d("TEST_RATE_US", "showGoogleRateUsIfAvailable successful")
                }
                .addOnCompleteListener {
                    // The complete listener fires after both success and failure, so the statistic
                    // and onComplete run once per launched flow.
                    Log.d("TEST_RATE_US", "send clientShowRateUs stat: $statTrigger")
                    UnifyStatistics.clientShowRateUs(statTrigger)
                    onComplete()
                }
        }
    }
}
