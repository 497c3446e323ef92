/*
 * Hands both the latest white list (or null) and its flow straight through to the server data
 * source, adding no caching or transformation of its own.
 */
package drug.vokrug.symbolfilter.data

import drug.vokrug.annotations.UserScope
import drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource
import drug.vokrug.symbolfilter.domain.ISymbolFilterRepository
import io.reactivex.Flowable

@UserScope
class SymbolFilterRepository(
    private val serverDataSource: ISymbolFilterDataSource,
) : ISymbolFilterRepository {

    override fun getWhiteList(): Pair<Array<Long>, HashSet<Int>>? = serverDataSource.getWhiteList()

    override fun getWhiteListFlow(): Flowable<Pair<Array<Long>, HashSet<Int>>> = serverDataSource.getWhiteListFlow()
}
