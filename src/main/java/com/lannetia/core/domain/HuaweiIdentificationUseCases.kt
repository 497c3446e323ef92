package com.lannetia.core.domain

import android.content.Context
import android.util.Log

import com.huawei.hms.ads.identifier.AdvertisingIdClient

import hl.a_2

import ik.c0_2

import java.util.UUID

class HuaweiIdentificationUseCases(
    private val context: Context,
    private val coreUseCases: ICoreServiceUseCases
) : IIdentificationUseCases {

    /**
     * The id is read inside the returned stream, so nothing touches the advertising client until
     * it is subscribed.
     */
    override fun getAdvertisingId(): c0_2<String> = c0_2.j(context)
        .q(a_2.c)
        .k { it.getAdvertisingId() }

    // Falls back to a random id when Huawei Mobile Services are unavailable
    private fun Context.getAdvertisingId(): String = if (coreUseCases.isMobileServicesEnabled()) {
        AdvertisingIdClient.getAdvertisingIdInfo(this).id
    } else {
        // A fresh random id is made on every call here, so two calls on such a device never return
        // the same value.
        Log.e("HardwareInfo", "No AdvertisingIdClient")
        UUID.randomUUID().toString()
    }
}
