/*
 * Reports whether Huawei Mobile Services are usable by checking that the availability check
 * returns success.
 */
package com.lannetia.core.domain

import android.content.Context

import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability

class HuaweiCoreServicesUseCases(
    private val context: Context
) : ICoreServiceUseCases {

    override fun isMobileServicesEnabled(): Boolean {
        return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == ConnectionResult.SUCCESS
    }
}
