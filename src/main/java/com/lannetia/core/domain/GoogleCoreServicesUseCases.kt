/*
 * Reports whether Google Play services can be used on this device.
 */
package com.lannetia.core.domain

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

internal class GoogleCoreServicesUseCases(private val context: Context) : ICoreServiceUseCases {

    override fun isMobileServicesEnabled(): Boolean {
        val result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        // Any status other than SUCCESS, such as missing or outdated services, counts as
        // unavailable.
        return result == ConnectionResult.SUCCESS
    }
}
