/*
 * Fetches one page of wishes for a geohash cell from the server and keeps a paging position
 * between calls. requestClusterWishes builds the arguments with getParams and sends them through
 * IServerDataSource. It then parses each entry of the reply's second element into a Wish and moves
 * the stored offset forward by the number parsed.
 */
package drug.vokrug.wish.data.datasource

import com.ralvilin.util.CollectionWrapper
import com.ralvilin.util.ICollection

import drug.vokrug.crash.CrashCollector
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.WishFilter

import io.reactivex.Maybe

import javax.inject.Inject

class CloudClusterWishesDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource
) : IClusterWishesDataSource {

    companion object {
        private const val ZERO = 0
        private var COMMAND_CLUSTER_WISH_LIST = 284
    }

    /**
     * Position sent with the next request. A non-negative offset argument replaces it, and each
     * successful page advances it.
     */
    private var offset = 0

    override fun requestClusterWishes(
            limit: Int,
            offset: Int,
            geohash: String,
            wishFilter: WishFilter
    ): Maybe<ArrayList<Wish>> {
        // a negative offset continues from the position reached by the previous request
        if (offset >= ZERO) {
            this.offset = offset
        }
        return serverDataSource.request(
                COMMAND_CLUSTER_WISH_LIST,
                *getParams(
                        limit,
                        this.offset,
                        geohash,
                        wishFilter
                )).map { data ->
            val list = ArrayList<Wish>()
            for (it in data[1] as Array<ICollection>) {
                list.add(WishCommandParser.parseWish(it as CollectionWrapper))
            }
            // Example: a call with offset 0 that returns 20 wishes leaves 20 here, so a later call
            // with offset -1 asks from 20. A failed request never reaches this map, so the offset
            // stays put and an empty list is returned.
            this.offset += list.size
            list
        }.onErrorReturn {
            CrashCollector.logException(it)
            ArrayList()
        }
    }
}
