/*
 * Wraps an exception with a message and keeps the original. Resolution starts only when that
 * original is a ResolvableApiException; for any other type the call does nothing.
 */
package com.lannetia.services.location.domain

import android.content.IntentSender
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.ResolvableApiException

class CommonResolvableApiException(
    message: String?,
    private val originalException: Exception
) : Exception(message) {
    @Throws(IntentSender.SendIntentException::class)
    fun startResolutionForResult(activity: FragmentActivity, requestCheckSettings: Int) {
        when (originalException) {
            is ResolvableApiException -> originalException.startResolutionForResult(activity, requestCheckSettings)
        }
    }
}
