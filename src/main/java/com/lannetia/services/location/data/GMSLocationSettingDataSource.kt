/*
 * Checks whether the device's location settings allow a high-accuracy request built from the
 * caller's intervals. The settings client's task outcome is always delivered through onSuccess as
 * a LocationAvailableState, never as an Rx error.
 */
package com.lannetia.services.location.data

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.lannetia.services.location.domain.CommonResolvableApiException
import com.lannetia.services.location.domain.LocationAvailableState
import com.lannetia.services.location.domain.LocationRequestParams
import io.reactivex.rxjava3.core.Single

class GMSLocationSettingDataSource(private val settingsClient: SettingsClient): ILocationSettingDataSource {


    /**
     * The request uses the same interval, fastest interval and priority as the fused data source's
     * updates.
     */
    override fun getLocationAvailable(requestParams: LocationRequestParams): Single<LocationAvailableState> {
        return Single.create<LocationAvailableState> { emitter ->
            LocationSettingsRequest.Builder()
                .apply {
                    LocationRequest.create()
                        .apply {
                            interval = requestParams.interval
                            fastestInterval = requestParams.fastestInterval
                            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        }
                        .let { locationRequest ->
                            addLocationRequest(locationRequest)
                        }
                }
                .build()
                .let { locationSettingRequest ->
                    settingsClient.checkLocationSettings(locationSettingRequest)
                        .addOnSuccessListener {
                            emitter.onSuccess(LocationAvailableState(true))
                        }
                        .addOnFailureListener { exception ->
                            val error = when(exception) {
                                is ResolvableApiException -> {
                                    // A resolvable failure is wrapped in
                                    // CommonResolvableApiException, which keeps its message and
                                    // the original exception. Other exceptions pass through
                                    // unchanged.
                                    CommonResolvableApiException(
                                        exception.message,
                                        exception
                                    )
                                }
                                else -> {
                                    exception
                                }
                            }
                            // A failure still completes the Single successfully, with availability
                            // false and the error attached.
                            emitter.onSuccess(LocationAvailableState(false, error))
                        }
                        .addOnCanceledListener {
                            // A cancelled check reports unavailable with no error.
                            emitter.onSuccess(LocationAvailableState(false))
                        }
                }
        }
    }
}
