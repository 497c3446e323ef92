/*
 * Bridges the fused provider's LocationCallback to the Rx emitter that getLocationFlow assigns
 * before registering it. While the emitter is not cancelled, each result forwards its newest fix.
 * When location becomes unavailable, the callback unregisters itself and ends the stream with a
 * LOCATION_PROVIDER_DISABLED state.
 */
package com.lannetia.services.location.data

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.lannetia.services.location.domain.LocationError
import com.lannetia.services.location.domain.LocationState
import io.reactivex.rxjava3.core.FlowableEmitter

class InternalFusedLocationCallback(private val fusedLocationProviderClient: FusedLocationProviderClient) : LocationCallback() {

    /**
     * Stays null until getLocationFlow sets it, and events that arrive earlier are dropped.
     */
    var emitter: FlowableEmitter<LocationState>? = null

    override fun onLocationAvailability(availability: LocationAvailability) {
        if (!availability.isLocationAvailable) {
            // The callback removes itself first, before the stream is completed.
            fusedLocationProviderClient.removeLocationUpdates(this)
            emitter
                ?.let { emitter ->
                    if (!emitter.isCancelled) {
                        emitter.onNext(LocationState(null, LocationError.LOCATION_PROVIDER_DISABLED))
                        emitter.onComplete()
                    }
                }
        }
    }

    override fun onLocationResult(locationResult: LocationResult) {
        // Only the newest location in a batched result is forwarded.
        locationResult
            ?.lastLocation
            ?.let { location ->
                emitter
                    ?.let { emitter ->
                        if (!emitter.isCancelled) {
                            emitter.onNext(LocationState(location = location))
                        }
                    }
            }
    }
}
