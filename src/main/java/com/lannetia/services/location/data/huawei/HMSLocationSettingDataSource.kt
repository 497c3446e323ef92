/*
 * Checks through Huawei's SettingsClient whether the device location settings satisfy a
 * high-accuracy request built from the caller's intervals, and reports the answer as a Single of
 * LocationAvailableState. Each subscription starts checkLocationSettings and routes the task's
 * success, failure or cancellation to a helper that completes the Single. These helpers never
 * signal an Rx error: failure and cancellation both succeed with an unavailable state, and failure
 * also carries the exception.
 */
package com.lannetia.services.location.data.huawei

import com.huawei.hms.common.ResolvableApiException
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.LocationSettingsResponse
import com.huawei.hms.location.SettingsClient
import com.lannetia.services.location.data.ILocationSettingDataSource
import com.lannetia.services.location.domain.CommonResolvableApiException
import com.lannetia.services.location.domain.LocationAvailableState
import com.lannetia.services.location.domain.LocationRequestParams

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class HMSLocationSettingDataSource(
    private val settingsClient: SettingsClient
) : ILocationSettingDataSource {
    override fun getLocationAvailable(requestParams: LocationRequestParams): Single<LocationAvailableState> {
        // SingleCreate runs the check once per subscriber, so every subscription starts a fresh
        // settings query.
        return io.reactivex.rxjava3.internal.operators.single.SingleCreate<LocationAvailableState> { emitter -> checkLocationAvailable(requestParams, emitter) }
    }

    private fun checkLocationAvailable(requestParams: LocationRequestParams, emitter: SingleEmitter<LocationAvailableState>) {
        val builder = LocationSettingsRequest.Builder()
        // The request is built the same way as in the fused location source, so the check matches
        // the updates that source requests.
        val request = LocationRequest()
        request.interval = requestParams.interval
        request.fastestInterval = requestParams.fastestInterval
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        val locationSettingsRequest = builder
            .addLocationRequest(request)
            .build()

        settingsClient
            .checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener { emitSettingsSuccess(emitter, it) }
            .addOnFailureListener { emitSettingsFailure(emitter, it) }
            .addOnCanceledListener { emitSettingsCanceled(emitter) }
    }

    /**
     * The response contents are not inspected; any successful check counts as available.
     */
    private fun emitSettingsSuccess(emitter: SingleEmitter<LocationAvailableState>, result: LocationSettingsResponse) =
        emitter.onSuccess(LocationAvailableState(true))

    private fun emitSettingsCanceled(emitter: SingleEmitter<LocationAvailableState>) =
        emitter.onSuccess(LocationAvailableState(false))

    private fun emitSettingsFailure(emitter: SingleEmitter<LocationAvailableState>, exception: Exception) {
        // A ResolvableApiException is wrapped in CommonResolvableApiException with its message and
        // the original exception, and any other exception passes through unchanged.
        val mappedException = if (exception is ResolvableApiException) {
            CommonResolvableApiException(exception.message, exception)
        } else {
            exception
        }
        // Failure still completes the Single successfully, with the exception held in the state
        // rather than raised as an error.
        emitter.onSuccess(LocationAvailableState(false, mappedException))
    }
}
