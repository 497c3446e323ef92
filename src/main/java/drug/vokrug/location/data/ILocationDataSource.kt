/*
 * Contract for location sources that stream LocationState for continuous updates or one current
 * fix, plus cancellation.
 */
package drug.vokrug.location.data

import com.google.android.gms.location.LocationRequest
import drug.vokrug.location.domain.LocationState
import io.reactivex.Flowable

interface ILocationDataSource {

    fun getLocationUpdates(request: LocationRequest): Flowable<LocationState>

    fun getCurrentLocation(request: LocationRequest): Flowable<LocationState>

    fun cancel()
}
