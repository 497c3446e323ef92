/*
 * Map cluster lookup backed only by CloudWishMapDataSource; destroy is empty because the
 * repository holds nothing.
 */
package drug.vokrug.wish.data

import drug.vokrug.wish.data.datasource.CloudWishMapDataSource
import drug.vokrug.wish.data.entity.WishClusterResult
import drug.vokrug.wish.data.entity.WishFilter

import io.reactivex.Flowable

import javax.inject.Inject

class WishMapRepository @Inject constructor(private val cloudDataSource: CloudWishMapDataSource)
    : IWishMapRepository {

    override fun destroy() {}

    override fun requestWishClusterList(geoHashList: ArrayList<String>, wishFilter: WishFilter): Flowable<WishClusterResult> {
        // The data source yields one collection of results, and flatMapIterable unrolls it so each
        // WishClusterResult is emitted separately. For example, a list of three clusters becomes
        // three emissions followed by completion.
        return cloudDataSource.requestWishClusterList(geoHashList, wishFilter).toFlowable()
                .flatMapIterable { clusterResultArrayList -> clusterResultArrayList }
                .filter { true }
    }
}
