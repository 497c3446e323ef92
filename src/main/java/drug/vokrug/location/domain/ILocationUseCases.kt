/*
 * Defines the app's location operations: reading current and streamed locations, checking
 * availability and permissions, formatting dates, and sending a location or a chosen region to the
 * server.
 */
package drug.vokrug.location.domain

import android.location.Location
import com.lannetia.services.location.domain.LocationState
import drug.vokrug.geofilter.domain.GeoRecordInfo
import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.Maybe

interface ILocationUseCases {

    fun getCurrentLocation(): Single<LocationState>

    fun getFormattedDayMonthYear(localTime: Long): String

    fun getLocationUpdates(): Flowable<LocationState>

    fun getLocationAvailable(): Single<Boolean>

    fun getPermissionsGranted(): Single<Boolean>

    /**
     * This is the synchronous counterpart of getPermissionsGranted.
     */
    fun getPermissionsGrantedNow(): Boolean

    fun sendLocationOnServer(location: Location, forceRegion: Boolean): Maybe<Boolean>

    fun sendLocationOnServer()

    fun sendLocationOnServer(geoRecordInfo: GeoRecordInfo)
}
