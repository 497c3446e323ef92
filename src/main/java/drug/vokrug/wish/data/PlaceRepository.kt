/*
 * Place lookup backed only by CloudPlaceDataSource; it keeps no state, so destroy does nothing.
 */
package drug.vokrug.wish.data

import drug.vokrug.wish.data.datasource.CloudPlaceDataSource
import drug.vokrug.wish.data.entity.Place

import io.reactivex.Flowable

import javax.inject.Inject

class PlaceRepository @Inject constructor(private val cloudDataSource: CloudPlaceDataSource) : IPlaceRepository {

    override fun destroy() {}

    override fun requestPlaceList(limit: Int, offset: Int, wishType: Long,
                                  latitude: Double, longitude: Double, query: String): Flowable<ArrayList<Place>> {
        // Passes every argument through unchanged and converts the data source's result with
        // toFlowable, so subscribers see at most one list followed by completion or an error.
        return cloudDataSource.requestPlaces(limit, offset, wishType, latitude, longitude, query).toFlowable()
    }
}
