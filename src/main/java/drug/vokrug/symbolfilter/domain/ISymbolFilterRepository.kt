package drug.vokrug.symbolfilter.domain

import io.reactivex.Flowable

interface ISymbolFilterRepository {
    /**
     * This has the same shape as the data source's pair: versions first, allowed code points
     * second, and null until received.
     */
    fun getWhiteList(): Pair<Array<Long>, HashSet<Int>>?
    fun getWhiteListFlow(): Flowable<Pair<Array<Long>, HashSet<Int>>>
}
