/*
 * Turns Huawei fused location callbacks into an RxJava Flowable stream. Each location result goes
 * to the assigned emitter as a LocationState. A loss of availability unsubscribes this callback,
 * emits a provider-disabled error state and completes the stream. While the emitter is null,
 * updates are dropped.
 */
package com.lannetia.services.location.data.huawei

import android.location.Location
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationAvailability
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationResult
import com.lannetia.services.location.domain.LocationError
import com.lannetia.services.location.domain.LocationState
import io.reactivex.rxjava3.core.FlowableEmitter

internal class InternalFusedLocationCallback(
    private val fusedLocationProviderClient: FusedLocationProviderClient,
) : LocationCallback() {
    var emitter: FlowableEmitter<LocationState>? = null

    override fun onLocationResult(result: LocationResult?) {
        // A null result, or one without a last location, is ignored rather than emitted.
        val lastLocation: Location = result?.lastLocation ?: return

        emitter?.takeUnless { it.isCancelled }?.onNext(
            LocationState(location = lastLocation)
        )
    }

    override fun onLocationAvailability(availability: LocationAvailability) {
        val isAvailable = availability.isLocationAvailable

        if (isAvailable.not()) {
            // Updates are removed even when the emitter is cancelled or unset, so the client stops
            // calling back either way.
            fusedLocationProviderClient.removeLocationUpdates(this)

            emitter?.takeUnless { it.isCancelled }?.apply {
                emitter?.onNext(
                    LocationState(
                        location = null,
                        error = LocationError.LOCATION_PROVIDER_DISABLED,
                    )
                )
                emitter?.onComplete()
            }
        }
    }
}
