/*
 * Turns fused location provider callbacks into a stream of LocationState values. Each location
 * result sends its last fix to the emitter. When the provider reports that location is
 * unavailable, this callback unregisters itself, sends a provider-disabled error state and
 * completes the stream. The emitter is assigned from outside before updates flow; while it is
 * null, results are dropped.
 */
package drug.vokrug.location.data

import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import drug.vokrug.location.domain.LocationError
import drug.vokrug.location.domain.LocationState
import io.reactivex.FlowableEmitter

internal class InternalFusedLocationCallback(private val fusedLocationProviderClient: FusedLocationProviderClient) : LocationCallback() {

    /**
     * If this is null or cancelled, both callbacks skip emitting. onLocationAvailability still
     * unregisters in that case.
     */
    var emitter: FlowableEmitter<LocationState>? = null

    override fun onLocationResult(locationResult: LocationResult) {
        Log.e("LocationDataSource", "InternalFusedLocationCallback onLocationResult")
        // Only the batch's lastLocation is forwarded; a result with no last location emits
        // nothing.
        locationResult?.lastLocation?.let { location ->
            if (emitter != null && emitter?.isCancelled == false) {
                emitter?.onNext(LocationState(location))
            }
        }
    }

    override fun onLocationAvailability(availability: LocationAvailability) {
        Log.e("LocationDataSource", "InternalFusedLocationCallback onLocationAvailability ${availability.isLocationAvailable}")
        // An availability of true is only logged and changes nothing.
        if (!availability.isLocationAvailable) {
            fusedLocationProviderClient.removeLocationUpdates(this)
            if (emitter != null && emitter?.isCancelled == false) {
                emitter?.onNext(LocationState(null, LocationError.LOCATION_PROVIDER_DISABLED))
                emitter?.onComplete()
            }
        }
    }
}
