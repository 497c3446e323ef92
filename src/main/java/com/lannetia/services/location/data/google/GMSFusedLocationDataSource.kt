/*
 * Turns fused-provider location reads into Rx streams of LocationState. Each public call builds a
 * fresh InternalFusedLocationCallback. getLocationFlow emits the last known location and then
 * hands its emitter to that callback, so later fixes flow through the callback. handleLocationFlow
 * unregisters the callback when the stream errors, completes or is cancelled. Failures reach
 * subscribers as LocationState items carrying a LocationError, not as stream errors.
 */
package com.lannetia.services.location.data.google

import android.annotation.SuppressLint
import android.location.Location
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.lannetia.services.location.data.ILocationDataSource
import com.lannetia.services.location.data.InternalFusedLocationCallback
import com.lannetia.services.location.domain.LocationError
import com.lannetia.services.location.domain.LocationRequestParams
import com.lannetia.services.location.domain.LocationState
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.Maybe
import java.util.concurrent.TimeUnit

internal class GMSFusedLocationDataSource(
        private val fusedLocationProviderClient: FusedLocationProviderClient
) : ILocationDataSource {

    companion object {
        const val TAG = "GMSLocationDataSource"
    }

    /**
     * The stream ends only when the last-location read fails, the provider reports that location
     * is unavailable, or the subscriber cancels.
     */
    override fun getLocationUpdates(requestParams: LocationRequestParams): Flowable<LocationState> {
        val fusedLocationCallback = InternalFusedLocationCallback(fusedLocationProviderClient)
        return getLocationFlow(requestParams, fusedLocationCallback).handleLocationFlow(fusedLocationCallback, "LocationUpdates")
    }

    override fun getCurrentLocation(requestParams: LocationRequestParams, timeoutMs: Long): Maybe<LocationState> {
        val fusedLocationCallback = InternalFusedLocationCallback(fusedLocationProviderClient)
        // take(1) completes after the first state, whether a fix or an error, so doOnComplete
        // removes the callback. If nothing arrives within timeoutMs, onErrorReturn turns the
        // TimeoutException into an UNDEFINED_ERROR state. For example, with timeoutMs = 5000, no
        // cached location and no fix within 5 s, the result is one UNDEFINED_ERROR item.
        val locationFlow = getLocationFlow(requestParams, fusedLocationCallback).take(1).timeout(timeoutMs, TimeUnit.MILLISECONDS).handleLocationFlow(fusedLocationCallback, "CurrentLocation")
        return locationFlow.firstElement()
    }

    // Emits the last known location first, then subscribes the callback to further updates
    @SuppressLint("MissingPermission")
    private fun getLocationFlow(requestParams: LocationRequestParams, locationCallback: InternalFusedLocationCallback): Flowable<LocationState> {
        // Both intervals come from the caller, and priority is always high accuracy.
        val locationRequestFused = LocationRequest().apply {
            interval = requestParams.interval
            fastestInterval = requestParams.fastestInterval
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        // LATEST keeps only the newest undelivered state when a subscriber lags, so older fixes
        // are dropped.
        return Flowable.create({ emitter: FlowableEmitter<LocationState> ->
            getLastLocation { location, error ->
                Log.e(TAG, "getLastLocation ${location != null} error $error")
                // A cached location is emitted before live updates start. A failure emits its
                // mapped error state and completes without registering for updates. A cancelled
                // task gives neither a location nor an error, so it falls through and still
                // registers.
                if (location != null) emitter.onNext(LocationState(location)) else if (error != null) {
                    emitter.onNext(error.getStateOnError())
                    emitter.onComplete()
                    return@getLastLocation
                }
                // Registration is skipped after cancellation because doOnCancel has already run
                // removeCallback, so a callback added now would never be removed. The emitter is
                // set before requestLocationUpdates so the first result has somewhere to go.
                if (emitter.isCancelled.not()) {
                    locationCallback.emitter = emitter
                    fusedLocationProviderClient.requestLocationUpdates(locationRequestFused, locationCallback, null)
                }
            }
        }, BackpressureStrategy.LATEST)
    }


    @SuppressLint("MissingPermission")
    private fun getLastLocation(onLocation: (Location?, Exception?) -> Unit) {
        // Success may still pass a null location, failure passes the exception, and cancellation
        // passes neither.
        fusedLocationProviderClient.lastLocation
                .addOnSuccessListener { location ->
                    onLocation.invoke(location, null)
                }
                .addOnFailureListener {
                    onLocation.invoke(null, it)
                }
                .addOnCanceledListener {
                    onLocation.invoke(null, null)
                }
    }

    /**
     * Timeouts and any other non-security, non-NPE throwable map to UNDEFINED_ERROR.
     */
    private fun Throwable.getStateOnError(): LocationState {
        val locationError = when (this) {
            is SecurityException -> LocationError.PERMISSION_DENIED
            is NullPointerException -> LocationError.NPE
            is Exception -> LocationError.UNDEFINED_ERROR
            else -> LocationError.UNDEFINED_ERROR
        }
        return LocationState(locationError = locationError)
    }

    private fun removeCallback(locationCallback: InternalFusedLocationCallback) {
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                .addOnSuccessListener {
                    Log.e(TAG, "remove locationCallback success")
                }.addOnFailureListener { e ->
                    Log.e(TAG, "remove locationCallback fail $e")
                }
    }

    /**
     * onErrorReturn swaps an error for a final error state and then completes, so subscribers
     * never see onError. On that path both the onErrorReturn and the doOnComplete handlers call
     * removeCallback.
     */
    private fun Flowable<LocationState>.handleLocationFlow(locationCallback: InternalFusedLocationCallback, requestType: String): Flowable<LocationState> {
        return onErrorReturn {
            Log.e(TAG, "$requestType onErrorReturn $it")
            removeCallback(locationCallback)
            it.getStateOnError()
        }.doOnComplete {
            Log.e(TAG, "$requestType doOnComplete")
            removeCallback(locationCallback)
        }.doOnCancel {
            Log.e(TAG, "$requestType doOnCancel")
            removeCallback(locationCallback)
        }
    }
}
