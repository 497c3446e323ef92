/*
 * Checks whether the device's location settings satisfy a high-accuracy request built from the
 * caller's intervals. The outcome comes back as a Single that always succeeds with a
 * LocationAvailableState and never errors.
 */
package com.lannetia.services.location.data.google

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.lannetia.services.location.data.ILocationSettingDataSource
import com.lannetia.services.location.domain.CommonResolvableApiException
import com.lannetia.services.location.domain.LocationAvailableState
import com.lannetia.services.location.domain.LocationRequestParams
import io.reactivex.Single

class GMSLocationSettingDataSource(private val settingsClient: SettingsClient) : ILocationSettingDataSource {
    override fun getLocationAvailable(requestParams: LocationRequestParams) = Single.create<LocationAvailableState> { emitter ->

        val builder = LocationSettingsRequest.Builder()
        val requestInternal = LocationRequest().apply {
            interval = requestParams.interval
            fastestInterval = requestParams.fastestInterval
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        // The settings check uses the same interval, fastest-interval and priority values that
        // GMSFusedLocationDataSource uses for real updates.
        builder.addLocationRequest(requestInternal)
        settingsClient.checkLocationSettings(builder.build())
                .addOnSuccessListener {
                    emitter.onSuccess(LocationAvailableState(true))
                }.addOnFailureListener {
                    // A resolvable failure is wrapped in CommonResolvableApiException, keeping the
                    // original as its cause. Any other failure is passed through unchanged.
                    val exepriton = if (it is ResolvableApiException) {
                        CommonResolvableApiException(it.message, it)
                    } else {
                        it
                    }
                    emitter.onSuccess(LocationAvailableState(false, exepriton))
                }
                .addOnCanceledListener {
                    // Cancellation reports unavailable with no exception attached, so the caller
                    // has nothing to resolve.
                    emitter.onSuccess(LocationAvailableState(false))
                }
    }

}
