/*
 * Contract for joining one wish by id and emitting the result.
 */
package drug.vokrug.wish.data.datasource

import drug.vokrug.wish.data.entity.WishJoinResult
import io.reactivex.Maybe

interface IWishJoinDataSource{

    fun requestWishJoin(wishId: Long): Maybe<WishJoinResult>

}
