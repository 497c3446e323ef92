/*
 * Packs the cluster-wish arguments in the order the server command reads them: limit and offset as
 * one long array, then the geohash, then the filter.
 */
package drug.vokrug.wish.data.datasource

import com.ralvilin.util.CollectionWrapper
import com.ralvilin.util.ICollection

import drug.vokrug.wish.data.entity.WishFilter

internal fun getParams(
        limit: Int,
        offset: Int,
        geohash: String,
        wishFilter: WishFilter
): Array<Any?> {
    val params = Params()
    params.addParam(longArrayOf(limit.toLong(), offset.toLong()))
    params.addParam(geohash)
    // The six filter values travel as one long array inside a CollectionWrapper, so their order
    // here is the order the server reads them.
    params.addParam(
            CollectionWrapper().apply {
                add(longArrayOf(
                        wishFilter.startDay,
                        wishFilter.endDay,
                        wishFilter.timeCode,
                        wishFilter.sexFilter,
                        wishFilter.ageStart,
                        wishFilter.ageEnd
                ))
            } as ICollection
    )
    return params.params.toTypedArray()
}
