/*
 * Declares how callers get the allowed symbol codes for a usage case, either once or as a stream
 * paired with versions.
 */
package drug.vokrug.symbolfilter

import io.reactivex.Flowable

interface ISymbolFilterUseCases {
    fun getWhiteList(usageCase: UsageCase): HashSet<Int>
    fun getWhiteListFlow(usageCase: UsageCase): Flowable<Pair<Array<Long>, HashSet<Int>>>

    enum class UsageCase(val id: Long) {
        PROFILE(0L),
        MESSAGE(1L);
    }
}
