/*
 * Receives fused-provider results for one stream and pushes them into the Rx emitter that
 * GMSFusedLocationDataSource assigns after the last-location read. Until then, emitter is null and
 * results are dropped. When the provider reports that location is unavailable, the callback ends
 * the stream itself.
 */
package com.lannetia.services.location.data.google

import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.lannetia.services.location.domain.LocationError
import com.lannetia.services.location.domain.LocationState
import io.reactivex.FlowableEmitter

internal class InternalFusedLocationCallback(
        private val fusedLocationProviderClient: FusedLocationProviderClient
) : LocationCallback() {

    var emitter: FlowableEmitter<LocationState>? = null

    override fun onLocationResult(locationResult: LocationResult?) {
        Log.e("GMSLocationDataSource", "InternalFusedLocationCallback onLocationResult")
        // Only the most recent location of each batch is forwarded, and nothing is sent once the
        // subscriber has cancelled.
        locationResult?.lastLocation?.let {
            if (emitter?.isCancelled == false) emitter?.onNext(LocationState(it))
        }
    }

    override fun onLocationAvailability(availability: LocationAvailability) {
        Log.e("GMSLocationDataSource", "InternalFusedLocationCallback onLocationAvailability ${availability.isLocationAvailable}")
        // Unregistering first stops further results. The disabled-provider error is then emitted
        // as an item, and completing the stream makes the data source's doOnComplete remove the
        // callback again.
        if (availability.isLocationAvailable.not()) {
            fusedLocationProviderClient.removeLocationUpdates(this)
            if (emitter?.isCancelled == false) {
                emitter?.onNext(LocationState(locationError = LocationError.LOCATION_PROVIDER_DISABLED))
                emitter?.onComplete()
            }
        }
    }
}
