/*
 * Reads the compliments from a raw text resource once, at construction, and keeps them in memory
 * as a list that can be read, counted and reshuffled. Purchase and purchase-status calls go
 * straight through to ComplimentsServerDataSource, unchanged.
 */
package drug.vokrug.messaging.compliments.data

import android.content.Context
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.crash.CrashCollector
import drug.vokrug.messaging.R
import drug.vokrug.messaging.compliments.domain.IComplimentsRepository
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import io.reactivex.Maybe

@UserScope
class ComplimentsRepositoryImpl constructor(context: Context,
                                            private val serverDataSource: ComplimentsServerDataSource) : IComplimentsRepository {

    /**
     * Replaced as a whole rather than mutated, so a list handed out earlier by compliments never
     * changes under its holder.
     */
    private var complimentsList: List<String> = listOf()

    init {
        val compliments = ArrayList<String>()
        val resources = context.resources
        try {
            // Each line of the resource, blank lines included, becomes one entry, and useLines
            // closes the reader when reading ends.
            BufferedReader(InputStreamReader(resources.openRawResource(R.raw.compliments))).useLines { lines ->
                lines.forEach { compliments.add(it) }
            }
        } catch (e: IOException) {
            // A read failure is only logged, and construction still finishes; lines read before
            // the failure are kept, so the list may be partial or empty.
            CrashCollector.logException(e)
        }
        complimentsList = compliments
    }

    override val compliments: List<String>
        get() = complimentsList

    override val complimentsSize: Int
        get() = complimentsList.size

    override fun purchase(unique: Long?): Maybe<Pair<IPurchaseExecutor.AnswerType, Balance>> {
        return serverDataSource.purchase(unique)
    }

    override fun requestIsPurchased(): Maybe<Boolean> {
        return serverDataSource.requestIsPurchased()
    }

    override fun shuffleCompliments() {
        // Shuffles a copy and then swaps it in, so the new order shows only through later reads of
        // compliments.
        complimentsList = complimentsList.toMutableList().apply {
            shuffle()
        }
    }
}
