/*
 * Contract for loading one page of wish types by limit and offset.
 */
package drug.vokrug.wish.data.datasource

import drug.vokrug.wish.data.entity.WishType
import io.reactivex.Maybe

interface IWishTypesDataSource{

    fun requestWishTypes(limit: Int, offset: Int): Maybe<ArrayList<WishType>>

}
