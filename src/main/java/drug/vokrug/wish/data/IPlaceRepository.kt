/*
 * Contract for a paged place lookup by wish type, coordinates and a text query, which can be
 * destroyed through IDestroyable.
 */
package drug.vokrug.wish.data

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.wish.data.entity.Place

import io.reactivex.Flowable

interface IPlaceRepository : IDestroyable {

    fun requestPlaceList(limit: Int, offset: Int, wishType: Long,
                         latitude: Double, longitude: Double, query: String): Flowable<ArrayList<Place>>
}
