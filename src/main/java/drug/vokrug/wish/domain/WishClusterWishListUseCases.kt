/*
 * Pages through the wishes of one map cluster. requestClusterWishes stores limit, offset, geohash
 * and the current incoming filter, and requestClusterMoreWishes sends the same limit, geohash and
 * filter with the offset set to -1. Because the parameters live in this object, the first-page
 * request must come before any request for more.
 */
package drug.vokrug.wish.domain

import drug.vokrug.wish.data.IWishRepository
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.WishFilter

import io.reactivex.Flowable

import java.util.ArrayList

import javax.inject.Inject

class WishClusterWishListUseCases @Inject constructor(private val wishRepository: IWishRepository): IWishClusterWishListUseCases
{
    private var clusterWhishesRequestParams = ClusterWhishesRequestParams()

    inner class ClusterWhishesRequestParams
    {
        var limit: Int = 0
        var offset: Int = 0
        var geoHash : String? = null
        var wishFilter : WishFilter? = null

        fun release()
        {
            geoHash = null
            wishFilter = null
        }
    }

    override fun requestClusterWishes(limit: Int, offset: Int, geoHash: String): Flowable<ArrayList<Wish>> {
        clusterWhishesRequestParams.limit = limit
        clusterWhishesRequestParams.offset = offset
        clusterWhishesRequestParams.geoHash = geoHash
        // The filter is read from the repository only here, so later pages keep the filter of the
        // first request even if the repository's filter changes meanwhile; a null filter makes the
        // !! below throw.
        clusterWhishesRequestParams.wishFilter = wishRepository.getInWishFilter()

        return wishRepository.requestClusterWishes(clusterWhishesRequestParams.limit,clusterWhishesRequestParams.offset,clusterWhishesRequestParams.geoHash!!, clusterWhishesRequestParams.wishFilter!!)
    }

    override fun requestClusterMoreWishes(): Flowable<ArrayList<Wish>> {
        // Precondition: requestClusterWishes has run and destroy has not, since release nulls
        // geoHash and wishFilter and the !! operators would then throw.
        return wishRepository.requestClusterWishes(clusterWhishesRequestParams.limit,OFFSET_UNSET,clusterWhishesRequestParams.geoHash!!, clusterWhishesRequestParams.wishFilter!!)
    }

    override fun destroy() {
        clusterWhishesRequestParams.release()
    }

    companion object
    {
        private var OFFSET_UNSET = -1
    }

}
