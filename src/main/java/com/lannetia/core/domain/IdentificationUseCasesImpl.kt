/*
 * Produces an advertising id as a Single that looks up the id on the IO scheduler and uses the
 * injected service checks to pick the provider. Google is tried before Huawei. When neither is
 * available, a fresh random UUID is returned, so the value then differs on each subscription.
 */
package com.lannetia.core.domain

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.UUID

internal class IdentificationUseCasesImpl(
    private val context: Context,
    private val coreUseCases: ICoreServiceUseCases
): IIdentificationUseCases {
    override fun getAdvertisingId(): Single<String> {
        // Starting the chain from the context lets the blocking provider lookups inside map run on
        // an IO thread instead of the subscriber's thread.
        return Single.just(context)
            .subscribeOn(Schedulers.io())
            .map {
                when {
                    coreUseCases.isGoogleMobileServicesEnabled() -> {
                        Log.e("HardwareInfo", "Google AdvertisingIdClient")
                        return@map AdvertisingIdClient.getAdvertisingIdInfo(it).id
                    }
                    coreUseCases.isHuaweiMobileServicesEnabled() -> {
                        Log.e("HardwareInfo", "Huawei AdvertisingIdClient")
                        return@map com.huawei.hms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(it).id
                    }
                    else -> {
                        // no advertising id provider, fall back to a random id
                        Log.e("HardwareInfo", "No AdvertisingIdClient")
                        return@map UUID.randomUUID().toString()
                    }
                }
            }
    }
}
