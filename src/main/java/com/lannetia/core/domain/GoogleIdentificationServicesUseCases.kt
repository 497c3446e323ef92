/*
 * Produces an advertising identifier as a Single, with a random fallback when Google Play services
 * are unavailable.
 */
package com.lannetia.core.domain

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.UUID
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

internal class GoogleIdentificationServicesUseCases(
    private val context: Context,
    private val coreUseCases: ICoreServiceUseCases
) : IIdentificationUseCases {
    /**
     * The advertising ID lookup blocks, so it runs on the io scheduler once subscribed.
     */
    override fun getAdvertisingId() =
        Single.just(context).subscribeOn(Schedulers.io()).map {
            if (coreUseCases.isMobileServicesEnabled()) {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(it)
                return@map adInfo.id!!
            } else {
                Log.e("HardwareInfo", "No AdvertisingIdClient")
                // A new UUID is made on every subscription, so fallback values differ between
                // calls.
                return@map UUID.randomUUID().toString()
            }
        }
}
