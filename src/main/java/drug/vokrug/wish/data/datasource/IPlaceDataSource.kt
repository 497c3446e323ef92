/*
 * Contract for loading a page of places for a wish type near a point, matching a query.
 */
package drug.vokrug.wish.data.datasource

import drug.vokrug.wish.data.entity.Place
import io.reactivex.Maybe

interface IPlaceDataSource{

    fun requestPlaces(limit: Int, offset: Int, wishType: Long, latitude: Double, longitude: Double, query: String) : Maybe<ArrayList<Place>>

}
