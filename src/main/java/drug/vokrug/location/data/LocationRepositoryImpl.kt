/*
 * Sends the device location to the server as scaled integer coordinates and reduces the reply to a
 * Boolean, with any failure becoming false.
 */
package drug.vokrug.location.data

import android.location.Location
import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.location.domain.ILocationRepository
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.stats.UnifyStatistics
import io.reactivex.Maybe

@StabilityInferred(parameters = 0)
@NetworkScope
class LocationRepositoryImpl(private val serverDataSource: IServerDataSource) : ILocationRepository {

    override fun sendLocationToServer(location: Location, forceRegion: Boolean): Maybe<Boolean> {
        // Adding 90 and 180 keeps both values non-negative before scaling to millionths. For
        // example, latitude 55.5 becomes 145500000 and longitude 37.5 becomes 217500000.
        val lat = (1000000.0 * (location.latitude + 90.0)).toLong()
        val lng = (1000000.0 * (location.longitude + 180.0)).toLong()
        UnifyStatistics.clientSendLocation(forceRegion)
        // An empty reply yields false. Otherwise the first element is cast to Boolean, and a
        // failed cast also ends in false through onErrorReturn.
        return serverDataSource
            .request(199, arrayOf(arrayOf(lat, lng, 1000000L), forceRegion))
            .map { data -> if (data.isNotEmpty()) data[0] as Boolean else false }
            .onErrorReturn { false }
    }

    override fun destroy() {

    }

}
