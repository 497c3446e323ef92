/*
 * Wraps a one-shot location settings check in an RxJava Single. On each subscription, the given
 * LocationRequest is turned into a settings request and the check is started. The task outcome is
 * then mapped to a LocationAvailableState.
 */
package drug.vokrug.location.data

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import drug.vokrug.location.domain.LocationAvailableState
import io.reactivex.Single
import javax.inject.Inject

class LocationSettingDataSource @Inject constructor(private val settingsClient: SettingsClient) {

    /**
     * Never signals onError: success gives available=true, and failure gives available=false with
     * the exception attached. Subscribers inspect the state instead of handling errors, and each
     * new subscription runs a fresh check.
     */
    fun getLocationAvailable(request: LocationRequest): Single<LocationAvailableState> =
            Single.create { emitter ->
                val locationSettingsRequest = LocationSettingsRequest.Builder().addLocationRequest(request).build()
                val task = settingsClient.checkLocationSettings(locationSettingsRequest)
                task.addOnSuccessListener(object : OnSuccessListener<LocationSettingsResponse> {
                    override fun onSuccess(response: LocationSettingsResponse?) {
                        // A disposed emitter is skipped, so a task that finishes after unsubscribe
                        // emits nothing.
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(LocationAvailableState(true))
                        }
                    }
                })
                task.addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(exception: Exception) {
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(LocationAvailableState(false, exception))
                        }
                    }
                })
            }
}
