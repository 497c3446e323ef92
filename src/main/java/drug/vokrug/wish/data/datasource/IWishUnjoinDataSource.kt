/*
 * Contract for leaving one wish by id and emitting the result.
 */
package drug.vokrug.wish.data.datasource

import drug.vokrug.wish.data.entity.WishUnjoinResult
import io.reactivex.Maybe

interface IWishUnjoinDataSource{

    fun requestWishUnjoin(wishId: Long): Maybe<WishUnjoinResult>

}
