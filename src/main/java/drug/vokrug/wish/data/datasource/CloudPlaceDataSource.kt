/*
 * Fetches one page of places near a coordinate, filtered by wish type and a text query, and keeps
 * a paging position between calls. requestPlaces builds the arguments with getParams and sends
 * them through IServerDataSource. It then parses each entry of the reply's second element into a
 * Place and moves the stored offset forward by the number parsed.
 */
package drug.vokrug.wish.data.datasource

import com.ralvilin.util.CollectionWrapper
import com.ralvilin.util.ICollection

import drug.vokrug.crash.CrashCollector
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.wish.data.entity.Place

import io.reactivex.Maybe

import javax.inject.Inject

class CloudPlaceDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource
) : IPlaceDataSource {

    companion object {
        private const val ZERO = 0
        private var COMMAND_NEAREST_PLACE_LIST = 258
    }

    private var offset = 0

    override fun requestPlaces(
            limit: Int,
            offset: Int,
            wishType: Long,
            latitude: Double,
            longitude: Double,
            query: String
    ): Maybe<ArrayList<Place>> {
        // a negative offset continues from the position reached by the previous request
        if (offset >= ZERO) {
            this.offset = offset
        }
        return serverDataSource.request(
                COMMAND_NEAREST_PLACE_LIST,
                *getParams(
                        limit,
                        this.offset,
                        wishType,
                        latitude,
                        longitude,
                        query
                )).map { data ->
            val list = ArrayList<Place>()
            for (it in data[1] as Array<ICollection>) {
                list.add(WishCommandParser.parseWishPlace(it as CollectionWrapper))
            }
            // Example: a call with offset 40 that returns 10 places leaves 50 for the next call
            // made with a negative offset. On failure, onErrorReturn yields an empty list and the
            // offset is unchanged.
            this.offset += list.size
            list
        }.onErrorReturn {
            CrashCollector.logException(it)
            ArrayList()
        }
    }
}
