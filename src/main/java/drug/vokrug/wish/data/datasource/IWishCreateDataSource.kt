/*
 * Contract for creating a wish from its type, participant limit, location, filter and text fields,
 * and emitting the result.
 */
package drug.vokrug.wish.data.datasource

import drug.vokrug.wish.data.entity.WishCreateResult
import drug.vokrug.wish.data.entity.WishFilter
import io.reactivex.Maybe

interface IWishCreateDataSource {

    fun requestCreateWish(
            typeId: Long, maxParticipants: Long, latitude: Double, longitude: Double,
            wishFilter: WishFilter, title: String, address: String, description: String): Maybe<WishCreateResult>

}
