package drug.vokrug.symbolfilter.domain

import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import io.reactivex.Flowable

/**
 * Profile fields and messages share the one whitelist the server sends. Before it has arrived the
 * allowed set is empty.
 */
class SymbolFilterUseCases(
    private val repository: ISymbolFilterRepository
) : ISymbolFilterUseCases {

    /**
     * usageCase is not read, so every case gets the same set. With no whitelist yet this returns a
     * new empty set, never null.
     */
    override fun getWhiteList(usageCase: ISymbolFilterUseCases.UsageCase): HashSet<Int> =
        repository.getWhiteList()?.second ?: hashSetOf()

    /**
     * The repository's flow is passed on as is, whatever the usage case.
     */
    override fun getWhiteListFlow(usageCase: ISymbolFilterUseCases.UsageCase): Flowable<Pair<Array<Long>, HashSet<Int>>> =
        repository.getWhiteListFlow()
}
