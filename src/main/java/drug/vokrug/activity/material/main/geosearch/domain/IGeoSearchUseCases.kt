/*
 * Geo search operations: reading params, requesting lists, a first-appearance notification flag,
 * an enabled stream and a result stream; refresh defaults to true.
 */
package drug.vokrug.activity.material.main.geosearch.domain

import io.reactivex.Flowable

interface IGeoSearchUseCases {

    fun getCurrentSearchParams(): GeoSearchParams

    fun requestList(refresh: Boolean = true)

    fun requestList(params: GeoSearchParams, refresh: Boolean)

    fun setNeedShowNotification(needShow: Boolean)

    fun isNeedShowNotification(): Boolean

    fun isEnabledFlow(): Flowable<Boolean>

    fun getSearchList(): Flowable<Pair<SearchListCompletable, Boolean>>
}
