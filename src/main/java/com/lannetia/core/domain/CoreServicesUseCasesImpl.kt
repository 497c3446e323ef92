/*
 * Checks whether Google Play services or Huawei Mobile Services can be used on the device by
 * asking each provider's availability API and comparing the returned status code.
 */
package com.lannetia.core.domain

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

internal class CoreServicesUseCasesImpl(private val context: Context): ICoreServiceUseCases {
    override fun isGoogleMobileServicesEnabled(): Boolean {
        // Any status other than SUCCESS, such as missing or outdated services, gives false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    override fun isHuaweiMobileServicesEnabled(): Boolean {
        // 0 means the HMS core is available
        return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0
    }
}
