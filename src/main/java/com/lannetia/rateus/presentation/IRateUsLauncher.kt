/*
 * Starts a rating flow as a Maybe of Result, so failures arrive as values, and sets up result
 * observers.
 */
package com.lannetia.rateus.presentation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import io.reactivex.Maybe

interface IRateUsLauncher {
    fun launch(activity: Activity): Maybe<Result<Unit>>

    fun setUpRateUsResultObserver(activity: FragmentActivity)
}
