/*
 * Contract for showing an in-app rating prompt for a stat trigger and for setting up result
 * observers on an activity.
 */
package com.lannetia.rateus.presentation

import androidx.fragment.app.FragmentActivity

interface IInAppRateUsNavigator {
    fun showRateUsIfAvailable(
        activity: FragmentActivity,
        statTrigger: String,
        onComplete: () -> Unit = {}
    )

    fun setUpRateUsResultObserver(activity: FragmentActivity)
}
