package drug.vokrug.location.domain

import android.location.Location
import com.lannetia.services.location.domain.LocationState
import drug.vokrug.geofilter.domain.GeoRecordInfo
import yl.f0_2
import yl.h
import yl.m_2

interface ILocationUseCases {

    fun getCurrentLocation(): f0_2<LocationState>

    /**
     * localTime is in milliseconds, as used by Date.
     */
    fun getFormattedDayMonthYear(localTime: Long): String

    fun getLocationUpdates(): h<LocationState>

    fun getLocationAvailable(): f0_2<Boolean>

    /**
     * Emits the permission state as it was when this method was called.
     */
    fun getPermissionsGranted(): f0_2<Boolean>

    /**
     * Checks permissions synchronously.
     */
    fun getPermissionsGrantedNow(): Boolean

    fun sendLocationOnServer(location: Location, forceRegion: Boolean): m_2<Boolean>

    /**
     * Sends the current location with forceRegion set to false.
     */
    fun sendLocationOnServer()

    /**
     * Saves the city code. A region or city change triggers a location resend.
     */
    fun sendLocationOnServer(geoRecordInfo: GeoRecordInfo)
}
