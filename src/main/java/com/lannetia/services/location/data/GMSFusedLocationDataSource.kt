/*
 * Wraps the fused location provider's tasks and callbacks in RxJava streams of LocationState.
 * getLocationFlow first looks up the last known location, then registers an
 * InternalFusedLocationCallback holding the same emitter, so the cached fix and live fixes arrive
 * on one Flowable. handleLocationFlow removes that callback however the stream ends, and it turns
 * errors into LocationState values. getCurrentLocation and getLocationUpdates each create a fresh
 * callback per call.
 */
package com.lannetia.services.location.data

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.lannetia.services.location.domain.LocationError
import com.lannetia.services.location.domain.LocationRequestParams
import com.lannetia.services.location.domain.LocationState
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import java.util.concurrent.TimeUnit

class GMSFusedLocationDataSource(private val fusedLocationProviderClient: FusedLocationProviderClient): ILocationDataSource {

    companion object {
        const val TAG = "GMSLocationDataSource"
    }

    @SuppressLint("MissingPermission")
    private fun getLastLocation(onLocation: (location: Location?, exception: Exception?) -> Unit) {
        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener { location ->
                onLocation(location, null)
            }
            .addOnFailureListener { exception ->
                onLocation(null, exception)
            }
            .addOnCanceledListener {
                onLocation(null, null)
            }
    }

    // Emits the last known location first, then subscribes to location updates
    @SuppressLint("MissingPermission")
    private fun getLocationFlow(requestParams: LocationRequestParams, locationCallback: InternalFusedLocationCallback): Flowable<LocationState> {
        // Both intervals come from the caller, and priority is always high accuracy. With
        // BackpressureStrategy.LATEST, a slow subscriber gets only the newest pending state.
        return LocationRequest.create()
            .apply {
                interval = requestParams.interval
                fastestInterval = requestParams.fastestInterval
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            .let { locationRequest ->
                Flowable.create<LocationState>({ emitter ->
                    getLastLocation { location, exception ->
                        when {
                            location != null -> emitter.onNext(LocationState(location))
                            // A failed lookup emits one error state and completes, and it returns
                            // before any updates are requested.
                            exception != null -> {
                                emitter.onNext(getStateOnError(exception))
                                emitter.onComplete()
                                return@getLastLocation
                            }
                            else -> {}
                        }
                        // A null or cancelled lookup also reaches this point. The emitter must be
                        // set before registering, because the callback forwards nothing while its
                        // emitter is null. Results are delivered on the main looper.
                        if (!emitter.isCancelled) {
                            locationCallback.emitter = emitter
                            fusedLocationProviderClient.requestLocationUpdates(
                                locationRequest,
                                locationCallback,
                                Looper.getMainLooper()
                            )
                        }
                    }
                }, BackpressureStrategy.LATEST)
            }
    }

    /**
     * Maps SecurityException to PERMISSION_DENIED and NullPointerException to NPE. Anything else,
     * a timeout included, becomes UNDEFINED_ERROR.
     */
    private fun getStateOnError(throwable: Throwable): LocationState {
        return when (throwable) {
            is SecurityException -> LocationError.PERMISSION_DENIED
            is NullPointerException -> LocationError.NPE
            is Exception -> LocationError.UNDEFINED_ERROR
            else -> LocationError.UNDEFINED_ERROR
        }
            .let { error ->
                LocationState(null, error)
            }
    }

    /**
     * onErrorReturn swaps an error for one final state, so subscribers see normal completion. Each
     * exit path unregisters the callback.
     */
    private fun handleLocationFlow(source: Flowable<LocationState>, locationCallback: InternalFusedLocationCallback, requestType: String): Flowable<LocationState> {
        return source
            .onErrorReturn { throwable ->
                Log.e(TAG, "$requestType onErrorReturn $throwable")
                removeCallback(locationCallback)
                getStateOnError(throwable)
            }
            .doOnComplete {
                removeCallback(locationCallback)
            }
            .doOnCancel {
                removeCallback(locationCallback)
            }
    }

    /**
     * A failed unregistration is only logged and is not retried.
     */
    private fun removeCallback(locationCallback: InternalFusedLocationCallback) {
        fusedLocationProviderClient
            .removeLocationUpdates(locationCallback)
            .addOnSuccessListener {
            }
            .addOnFailureListener { exception ->
                Log.e(TAG, "remove locationCallback fail $exception")
            }
    }

    /**
     * take(1) ends after the first state, whether cached, live or an error, and that completion
     * removes the callback. Example: with timeoutMs 5000 and nothing in 5 s, the TimeoutException
     * becomes LocationState(null, UNDEFINED_ERROR) as the single element.
     */
    override fun getCurrentLocation(requestParams: LocationRequestParams, timeoutMs: Long): Maybe<LocationState> {
        InternalFusedLocationCallback(fusedLocationProviderClient)
            .let { callback ->
                return getLocationFlow(requestParams, callback)
                    .take(1)
                    .timeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .let {
                        handleLocationFlow(it, callback, "CurrentLocation")
                    }
                    .firstElement()
            }
    }

    /**
     * The stream runs until the subscriber cancels or the callback completes it when the provider
     * is lost.
     */
    override fun getLocationUpdates(requestParams: LocationRequestParams): Flowable<LocationState> {
        InternalFusedLocationCallback(fusedLocationProviderClient)
            .let { callback ->
                return getLocationFlow(requestParams, callback)
                    .let {
                        handleLocationFlow(it, callback, "LocationUpdates")
                    }
            }
    }

}
