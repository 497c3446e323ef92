/*
 * Fetches wishes near the user in pages. It first resolves the user's map position, then queries
 * the nearest-list repository. The first request stores limit, offset, coordinates and filter in
 * one shared params object. Later "more" requests reuse those values with an unset offset, so
 * requestWishNearestList must emit before requestMoreWishNearestList is called. destroy clears the
 * stored filter.
 */
package drug.vokrug.wish.domain

import drug.vokrug.wish.data.IWishNearestRepository
import drug.vokrug.wish.data.IWishRepository
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.WishFilter

import io.reactivex.Maybe

import javax.inject.Inject

class WishNearestListUseCases @Inject constructor(
        private val wishNearestListRepository: IWishNearestRepository,
        private val wishRepository: IWishRepository
) : IWishNearestListUseCases {

    companion object {
        /**
         * Sent in place of a real offset when asking for the next page.
         */
        private var OFFSET_UNSET = -1
    }

    private val wishNearestListRequestParams: WishNearestListRequestParams = WishNearestListRequestParams()

    override fun requestWishNearestList(limit: Int, offset: Int): Maybe<ArrayList<Wish>> {
        // The position comes from a Single, so the Maybe either emits or fails and never completes
        // empty; on failure the stored params keep their earlier values.
        return wishRepository.requestMyMapPosition().toMaybe()
                .flatMap {
                    wishNearestListRequestParams.limit = limit
                    wishNearestListRequestParams.offset = offset
                    wishNearestListRequestParams.latitude = it.latitude
                    wishNearestListRequestParams.longitude = it.longitude
                    // The filter is read once per first request and stored, so every later page
                    // uses the same filter even if the repository's filter changes.
                    wishNearestListRequestParams.wishFilter = wishRepository.getInWishFilter()

                    wishNearestListRepository.requestWishNearestList(
                            wishNearestListRequestParams.limit,
                            wishNearestListRequestParams.offset,
                            wishNearestListRequestParams.latitude,
                            wishNearestListRequestParams.longitude,
                            wishNearestListRequestParams.wishFilter!!
                    )
                }
    }

    override fun requestMoreWishNearestList(): Maybe<ArrayList<Wish>> {
        // Throws on the forced filter if called before any first request has emitted, or after
        // destroy, because the filter is null then.
        return wishNearestListRepository.requestWishNearestList(
                wishNearestListRequestParams.limit,
                OFFSET_UNSET,
                wishNearestListRequestParams.latitude,
                wishNearestListRequestParams.longitude,
                wishNearestListRequestParams.wishFilter!!
        )
    }

    override fun destroy() {
        wishNearestListRequestParams.release()
    }

    /**
     * Inner class, so each use-cases instance owns exactly one mutable set of params that later
     * pages depend on.
     */
    inner class WishNearestListRequestParams {
        var latitude: Double = 0.0
        var longitude: Double = 0.0
        var offset: Int = 0
        var limit: Int = 0
        var wishFilter: WishFilter? = null

        fun release() {
            wishFilter = null
        }
    }
}
