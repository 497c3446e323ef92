/*
 * Contract for deleting one wish by id and emitting the result.
 */
package drug.vokrug.wish.data.datasource

import drug.vokrug.wish.data.entity.WishDeleteResult
import io.reactivex.Maybe

interface IWishDeleteDataSource {

    fun requestDeleteWish(wishId: Long): Maybe<WishDeleteResult>

}
