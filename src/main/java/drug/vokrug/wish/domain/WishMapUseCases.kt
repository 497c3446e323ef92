/*
 * Passes wish-map requests through to two repositories and keeps no state of its own, so destroy
 * has nothing to release. Create and delete events and the user's position come from the wish
 * repository. Cluster lists come from the map repository, queried with the wish repository's
 * current inbound filter.
 */
package drug.vokrug.wish.domain

import drug.vokrug.wish.data.IWishMapRepository
import drug.vokrug.wish.data.IWishRepository
import drug.vokrug.wish.data.entity.MapPosition
import drug.vokrug.wish.data.entity.WishClusterResult
import drug.vokrug.wish.data.entity.WishCreateResult
import drug.vokrug.wish.data.entity.WishDeleteResult

import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class WishMapUseCases @Inject constructor(
        private val wishMapRepository: IWishMapRepository,
        private val wishRepository: IWishRepository
) : IWishMapUseCases {

    override fun subscribeOnWishCreate(): Flowable<WishCreateResult> = wishRepository.getCreateWishPublishProcessor()
    override fun subscribeOnWishDelete(): Flowable<WishDeleteResult> = wishRepository.getDeleteWishPublishProcessor()

    override fun requestWishClusterList(geoHashList: ArrayList<String>): Flowable<WishClusterResult> {
        // The filter is forced non-null, so a call made while the wish repository holds no filter
        // throws instead of requesting clusters.
        return wishMapRepository.requestWishClusterList(geoHashList, wishRepository.getInWishFilter()!!)
    }

    override fun requestMyPosition(): Single<MapPosition> {
        return wishRepository.requestMyMapPosition()
    }

    override fun destroy() {}
}
