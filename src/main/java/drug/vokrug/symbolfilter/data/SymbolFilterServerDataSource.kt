/*
 * Requests the white-list symbols command from the server on construction and turns each matching
 * reply into a pair of versions and a set of allowed symbol codes. That pair is kept in a
 * BehaviorProcessor that both the getter and the flow read, and destroy ends the request and
 * completes the flow.
 */
package drug.vokrug.symbolfilter.data

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource
import drug.vokrug.system.command.SystemCommand
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable

@NetworkScope
class SymbolFilterServerDataSource(serverDataSource: IServerDataSource) : ISymbolFilterDataSource,
    IDestroyable {

    private val whiteList = BehaviorProcessor.create<Pair<Array<Long>, HashSet<Int>>>()
    private val subscription = io.reactivex.disposables.CompositeDisposable()

    init {
        // Replies whose first element is not the white-list subtype id are dropped before parsing.
        serverDataSource.request(0, arrayOf<Any>(SystemCommand.Subtype.WHITE_LIST_SYMBOLS.id, true))
            .filter(::isWhiteListSymbolsCommand)
            .subscribeOnIO()
            .subscribeWithLogError { onWhiteListSymbolsReceived(it) }
            .storeToComposite(subscription)
    }

    private fun isWhiteListSymbolsCommand(os: Array<Any>): Boolean =
        SystemCommand.Subtype.WHITE_LIST_SYMBOLS.id == os[0] as Long

    private fun onWhiteListSymbolsReceived(os: Array<Any>) {
        val versions = os[1] as Array<Long>
        val allowListSymbols = HashSet<Int>()

        // inclusive symbol ranges, given as consecutive (start, end) pairs
        val symbolSegments = os[2] as Array<Long>
        // windowed(2, 2) yields non-overlapping pairs and drops an odd trailing value, so [10, 12,
        // 20, 20] adds 10, 11, 12 and 20.
        symbolSegments.asList().windowed(2, 2).forEach { (start, nextSegment) ->
            for (symbol in start..nextSegment) {
                allowListSymbols.add(symbol.toInt())
            }
        }

        val symbols = os[3] as Array<Long>
        symbols.forEach { symbol ->
            allowListSymbols.add(symbol.toInt())
        }

        whiteList.onNext(versions to allowListSymbols)
    }

    override fun destroy() {
        subscription.dispose()
        // Completing the processor signals the end to subscribers of the flow.
        whiteList.onComplete()
    }

    /**
     * Null until the first reply has been parsed.
     */
    override fun getWhiteList(): Pair<Array<Long>, HashSet<Int>>? = whiteList.value

    override fun getWhiteListFlow(): Flowable<Pair<Array<Long>, HashSet<Int>>> = whiteList
}
