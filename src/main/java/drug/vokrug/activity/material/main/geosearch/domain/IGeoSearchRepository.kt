/*
 * Storage for geo search: current params if any, list requests, and a stream of results.
 */
package drug.vokrug.activity.material.main.geosearch.domain

import io.reactivex.Flowable

interface IGeoSearchRepository {

    fun getCurrentSearchParams(): GeoSearchParams?

    fun requestList(params: GeoSearchParams, refresh: Boolean)

    fun getSearchList(): Flowable<Pair<SearchListCompletable, Boolean>>
}
