/*
 * Contract for loading all wishes of one user by id.
 */
package drug.vokrug.wish.data.datasource

import drug.vokrug.wish.data.entity.Wish
import io.reactivex.Maybe

interface IUserWishesDataSource {

    fun requestUserWishes(userId: Long): Maybe<ArrayList<Wish>>

}
