/*
 * Contract for showing the review prompt, tagged with a statistics trigger.
 */
package com.lannetia.rateus.presentation

import androidx.fragment.app.FragmentActivity

interface IGoogleRateUsNavigator {

    /**
     * By default onComplete is a no-op, so callers may omit it.
     */
    fun showGoogleRateUsIfAvailable(activity: FragmentActivity, statTrigger: String, onComplete: () -> Unit = {})
}
