package drug.vokrug.symbolfilter.domain

import io.reactivex.Flowable

/**
 * The server's whitelist of symbols allowed in user text: the list's versions and the allowed
 * code points. Null until the server has sent it.
 */
interface ISymbolFilterDataSource {
    /**
     * The pair holds the list's versions first and the allowed code points second.
     */
    fun getWhiteList(): Pair<Array<Long>, HashSet<Int>>?
    fun getWhiteListFlow(): Flowable<Pair<Array<Long>, HashSet<Int>>>
}
