/*
 * Supplies the advertising id as a Single. The id is read from Huawei's advertising id client on
 * an io thread when mobile services are available, and a random UUID is used otherwise.
 */
package com.lannetia.core.domain

import android.content.Context
import android.util.Log

import com.huawei.hms.ads.identifier.AdvertisingIdClient

import io.reactivex.schedulers.Schedulers

import io.reactivex.Single

import java.util.UUID

class HuaweiIdentificationUseCases(
    private val context: Context,
    private val coreUseCases: ICoreServiceUseCases
) : IIdentificationUseCases {

    /**
     * Single.just captures the context at once, but the lookup runs in map, so subscribeOn moves
     * the blocking id read onto the io scheduler.
     */
    override fun getAdvertisingId(): Single<String> = Single.just(context)
        .subscribeOn(Schedulers.io())
        .map { it.getAdvertisingId() }

    // Falls back to a random id when Huawei Mobile Services are unavailable
    private fun Context.getAdvertisingId(): String = if (coreUseCases.isMobileServicesEnabled()) {
        AdvertisingIdClient.getAdvertisingIdInfo(this).id
    } else {
        Log.e("HardwareInfo", "No AdvertisingIdClient")
        // A new UUID is made on each call, so the fallback id differs between subscriptions.
        UUID.randomUUID().toString()
    }
}
