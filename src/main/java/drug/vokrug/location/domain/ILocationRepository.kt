package drug.vokrug.location.domain

import android.location.Location
import yl.m_2

interface ILocationRepository {

    /**
     * forceRegion is passed to the server along with the coordinates.
     */
    fun sendLocationToServer(location: Location, forceRegion: Boolean): m_2<Boolean>

    fun destroy()
}
