/*
 * Nearest-wish lookup that delegates to CloudWishNearestDataSource and holds no state of its own,
 * so destroy is a no-op.
 */
package drug.vokrug.wish.data

import drug.vokrug.wish.data.datasource.CloudWishNearestDataSource
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.WishFilter

import io.reactivex.Maybe

import javax.inject.Inject

class WishNearestRepository @Inject constructor(private val cloudDataSource: CloudWishNearestDataSource)
    : IWishNearestRepository {

    override fun destroy() {}

    override fun requestWishNearestList(limit: Int, offset: Int,
                                        latitude: Double, longitude: Double, wishFilter: WishFilter): Maybe<ArrayList<Wish>> {
        // Returns the data source's Maybe as is, with the same paging, coordinate and filter
        // arguments, so emptiness, errors and threading are whatever the data source produces.
        return cloudDataSource.requestWishNearestList(limit, offset, latitude, longitude, wishFilter)
    }
}
