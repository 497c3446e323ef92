/*
 * Turns fused location provider results into RxJava Flowables of LocationState. Each request gets
 * its own callback. The flow first emits the last known location, or an error state, and then
 * registers that callback for live updates into the same emitter. handleLocationFlow unregisters
 * the callback on error, completion or cancellation, and turns errors into LocationState values,
 * so subscribers never get onError.
 */
package drug.vokrug.location.data

import android.annotation.SuppressLint
import android.location.Location
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import drug.vokrug.location.domain.LocationError
import drug.vokrug.location.domain.LocationState
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FusedLocationDataSourceImpl @Inject constructor(
    val fusedLocationProviderClient: FusedLocationProviderClient
) : ILocationDataSource {

    companion object {
        const val TAG = "LocationDataSource"
        const val TIMEOUT = 60L
    }

    override fun getLocationUpdates(request: LocationRequest): Flowable<LocationState> {
        val locationCallback = InternalFusedLocationCallback(fusedLocationProviderClient)
        val locationFlow = getLocationFlow(request, locationCallback)
        return handleLocationFlow(locationFlow, locationCallback, "LocationUpdates")
    }

    override fun getCurrentLocation(request: LocationRequest): Flowable<LocationState> {
        val locationCallback = InternalFusedLocationCallback(fusedLocationProviderClient)
        // If the cached location arrives, take(1) is satisfied and cancels upstream before updates
        // are registered. If neither a cached location nor an update arrives within 60 seconds,
        // the TimeoutException becomes an UNDEFINED_ERROR state.
        val locationFlow = getLocationFlow(request, locationCallback)
            .take(1)
            .timeout(TIMEOUT, TimeUnit.SECONDS)

        return handleLocationFlow(locationFlow, locationCallback, "CurrentLocation")
    }

    private fun getLocationFlow(
        request: LocationRequest,
        locationCallback: InternalFusedLocationCallback
    ): Flowable<LocationState> {
        // LATEST keeps only the newest state when the subscriber falls behind. An exception thrown
        // inside this block, such as a SecurityException, reaches the subscriber as an error.
        return Flowable.create<LocationState>({ emitter ->
            getLastLocation { it, error ->
                Log.e(TAG, "getLastLocation ${it != null} error $error")
                // A null location with no error means nothing is cached, so nothing is emitted and
                // the code goes on to register for updates.
                when {
                    it != null -> emitter.onNext(LocationState(it))
                    error != null -> emitter.onNext(getStateOnError(error))
                    else -> {
                    }
                }
                // On failure the flow completes after the error state and never registers the
                // callback.
                if (it == null && error != null) {
                    emitter.onComplete()
                    return@getLastLocation
                }

                // Registration is skipped if the subscriber has already cancelled, for example
                // because take(1) got the cached location.
                if (!emitter.isCancelled) {
                    locationCallback.emitter = emitter
                    fusedLocationProviderClient.requestLocationUpdates(request, locationCallback, null)
                }
            }
        }, BackpressureStrategy.LATEST)
    }

    /**
     * Callers need the location permission; without it, the resulting SecurityException is mapped
     * to PERMISSION_DENIED.
     */
    @SuppressLint("MissingPermission")
    internal fun getLastLocation(onLocation: (Location?, Exception?) -> Unit) {
        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener { onLocation(it, null) }
            .addOnFailureListener { onLocation(null, it) }
    }

    /**
     * The specific types are checked before the generic Exception branch, so the order of these
     * cases matters.
     */
    internal fun getStateOnError(throwable: Throwable): LocationState {
        return LocationState(
            location = null,
            error = when (throwable) {
                is SecurityException -> {
                    // нет разрешений
                    LocationError.PERMISSION_DENIED
                }
                is NullPointerException -> {
                    LocationError.NPE
                }
                is Exception -> {
                    LocationError.UNDEFINED_ERROR
                }
                else -> {
                    LocationError.UNDEFINED_ERROR
                }
            }
        )
    }

    private fun removeCallback(locationCallback: InternalFusedLocationCallback) {
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
            .addOnSuccessListener { Log.e(TAG, "remove locationCallback success") }
            .addOnFailureListener { Log.e(TAG, "remove locationCallback fail $it") }
    }

    private fun handleLocationFlow(
        locationFlow: Flowable<LocationState>,
        locationCallback: InternalFusedLocationCallback,
        requestType: String
    ): Flowable<LocationState> {
        // On an error, onErrorReturn emits a state and then completes, so the doOnComplete below
        // also runs and the callback is removed twice.
        return locationFlow
            .onErrorReturn {
                Log.e(TAG, "$requestType onErrorReturn $it")
                removeCallback(locationCallback)
                getStateOnError(it)
            }
            .doOnComplete {
                Log.e(TAG, "$requestType doOnComplete")
                removeCallback(locationCallback)
            }
            .doOnCancel {
                Log.e(TAG, "$requestType doOnCancel")
                removeCallback(locationCallback)
            }
    }

    override fun cancel() {
    }
}
