package drug.vokrug.symbolfilter.data

import drug.vokrug.annotations.UserScope
import drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource
import drug.vokrug.symbolfilter.domain.ISymbolFilterRepository
import yl.h

@UserScope
class SymbolFilterRepository(
    private val serverDataSource: ISymbolFilterDataSource,
) : ISymbolFilterRepository {

    /**
     * Passes through to the server data source; the result is nullable, so callers must handle a
     * missing list.
     */
    override fun getWhiteList(): Pair<Array<Long>, HashSet<Int>>? = serverDataSource.getWhiteList()

    override fun getWhiteListFlow(): h<Pair<Array<Long>, HashSet<Int>>> = serverDataSource.getWhiteListFlow()
}
