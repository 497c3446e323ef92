/*
 * Wraps the Huawei fused location client's callback API in Rx streams of LocationState. Both
 * public methods build one flow that first emits the last known location and then hands its
 * emitter to an InternalFusedLocationCallback registered for updates. getCurrentLocation keeps
 * only the first state within a timeout, while getLocationUpdates passes every state on.
 * handleLocationFlow turns errors into error states and unregisters the callback on error,
 * completion or cancellation, so failures reach subscribers as LocationState values carrying a
 * LocationError.
 */
package com.lannetia.services.location.data.huawei

import android.annotation.SuppressLint
import android.location.Location
import android.util.Log

import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationRequest
import com.lannetia.services.location.data.ILocationDataSource
import com.lannetia.services.location.domain.LocationError
import com.lannetia.services.location.domain.LocationRequestParams
import com.lannetia.services.location.domain.LocationState

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.core.Maybe

import java.util.concurrent.TimeUnit

import io.reactivex.rxjava3.internal.operators.flowable.FlowableOnErrorReturn

class HMSFusedLocationDataSource(
    private val fusedLocationProviderClient: FusedLocationProviderClient
) : ILocationDataSource {
    companion object {
        const val TAG = "HMSLocationDataSource"
    }

    override fun getCurrentLocation(requestParams: LocationRequestParams, timeoutMillis: Long): Maybe<LocationState> {
        // A new callback is made per call, so each call registers and later removes its own
        // callback.
        val locationCallback = InternalFusedLocationCallback(fusedLocationProviderClient)
        // take(1) completes after the first state, which is the cached location when one exists.
        // The timeout sits after it, so a slow first fix raises a TimeoutException that
        // handleLocationFlow maps to UNDEFINED_ERROR.
        return getLocationFlow(requestParams, locationCallback)
            .take(1)
            .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .handleLocationFlow(locationCallback, "CurrentLocation")
            .firstElement()
    }

    override fun getLocationUpdates(requestParams: LocationRequestParams): Flowable<LocationState> {
        val locationCallback = InternalFusedLocationCallback(fusedLocationProviderClient)
        return getLocationFlow(requestParams, locationCallback)
            .handleLocationFlow(locationCallback, "LocationUpdates")
    }

    /**
     * The lint check is suppressed here; a SecurityException that reaches the flow is mapped to
     * PERMISSION_DENIED. BackpressureStrategy.LATEST lets a slow subscriber see only the newest
     * state.
     */
    @SuppressLint("MissingPermission")
    private fun getLocationFlow(requestParams: LocationRequestParams, locationCallback: InternalFusedLocationCallback): Flowable<LocationState> {
        // The intervals come from the caller, and the priority is always high accuracy.
        val request = LocationRequest()
        request.interval = requestParams.interval
        request.fastestInterval = requestParams.fastestInterval
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        // Emits the last known location first, then subscribes to location updates
        return io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate(FlowableOnSubscribe<LocationState> { emitter ->
            getLastLocation { location, exception ->
                when {
                    // A null location with no exception, from an empty cache or a cancelled task,
                    // emits nothing here and falls through to live updates.
                    location != null -> emitter.onNext(LocationState(location))
                    exception != null -> {
                        // If lastLocation fails, an error state is emitted and the stream
                        // completes, so no updates are requested.
                        emitter.onNext(getStateOnError(exception))
                        emitter.onComplete()
                        return@getLastLocation
                    }
                }

                // If the subscriber cancelled while lastLocation was pending, doOnCancel has
                // already run, and a callback registered now would never be removed.
                if (!emitter.isCancelled) {
                    locationCallback.setEmitter(emitter)
                    fusedLocationProviderClient.requestLocationUpdates(request, locationCallback, null)
                }
            }
        }, BackpressureStrategy.LATEST)
    }

    /**
     * Each outcome of the lastLocation task calls onLocation: success passes the possibly null
     * location, failure passes the exception, and cancellation passes two nulls.
     */
    @SuppressLint("MissingPermission")
    private fun getLastLocation(onLocation: (Location?, Exception?) -> Unit) {
        fusedLocationProviderClient
            .lastLocation
            .addOnSuccessListener { location -> onLocation(location, null) }
            .addOnFailureListener { exception -> onLocation(null, exception) }
            .addOnCanceledListener { onLocation(null, null)
            }
    }


    /**
     * Errors are replaced first, so the error state is followed by completion. doOnComplete then
     * runs removeCallback again after the call in the error handler.
     */
    private fun Flowable<LocationState>.handleLocationFlow(
        locationCallback: InternalFusedLocationCallback,
        requestType: String
    ): Flowable<LocationState> = FlowableOnErrorReturn(this) { error: Throwable ->
        Log.e(TAG, "$requestType onErrorReturn $error")
        removeCallback(locationCallback)
        getStateOnError(error)
    }
        // Removes the callback once the flow completes
        .doOnComplete { removeCallback(locationCallback) }
        .doOnCancel { removeCallback(locationCallback) }

    /**
     * Unregisters the callback. A failure or cancellation is only logged, never retried or sent
     * downstream.
     */
    private fun removeCallback(locationCallback: InternalFusedLocationCallback) {
        fusedLocationProviderClient
            .removeLocationUpdates(locationCallback)
            .addOnSuccessListener { }
            .addOnFailureListener { exception -> Log.e(TAG, "addOnFailureListener remove locationCallback fail $exception") }
            .addOnCanceledListener { Log.e(TAG, "addOnCanceledListener remove locationCallback fail") }
    }

    /**
     * Gives a state with a null location. For example, a TimeoutException falls to the Exception
     * branch and yields UNDEFINED_ERROR, as does any Throwable that is not an Exception.
     */
    private fun getStateOnError(error: Throwable): LocationState {
        return when (error) {
            is SecurityException -> LocationError.PERMISSION_DENIED
            is NullPointerException -> LocationError.NPE
            is Exception -> LocationError.UNDEFINED_ERROR
            else -> LocationError.UNDEFINED_ERROR
        }.let { newLocation -> LocationState(null, newLocation) }
    }
}
