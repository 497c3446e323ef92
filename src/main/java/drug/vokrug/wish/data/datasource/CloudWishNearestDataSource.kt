/*
 * Pages through wishes near a coordinate under a filter, keeping its own offset between calls. A
 * non-negative offset argument resets that offset, and a negative one reuses it. Each successful
 * page advances it by the number of wishes parsed. The limit, the offset and the coordinates
 * (converted to longs by WishCommandParser) go in one long array, and the filter fields go in a
 * wrapped second one.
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

class CloudWishNearestDataSource @Inject constructor(private val serverDataSource: IServerDataSource) : IWishNearestDataSource {

    /**
     * Starts at 0 and is shared by every call on this instance. It changes only on entry and after
     * a successful reply.
     */
    private var offset: Int = 0

    override fun requestWishNearestList(limit: Int, offset: Int, latitude: Double, longitude: Double, wishFilter: WishFilter): Maybe<ArrayList<Wish>> {
        // a negative offset continues from where the previous page ended
        if (offset >= ZERO) {
            this.offset = offset
        }
        return serverDataSource.request(COMMAND_WISH_NEAREST_LIST, *getParams(limit, this.offset, latitude, longitude, wishFilter))
            .map<ArrayList<Wish>> {
                val result = ArrayList<Wish>()
                // The wishes come from the second reply element, not the first.
                for (data in it[1] as Array<ICollection>) {
                    result.add(WishCommandParser.parseWish(data as CollectionWrapper))
                }
                // Example: with offset 0 and 20 wishes returned, this becomes 20, so a following
                // call with offset -1 requests from 20. On error this line never runs and the
                // offset stays put.
                this.offset += result.size
                result
            }.onErrorReturn {
                CrashCollector.logException(it)
                ArrayList()
            }
    }

    companion object {

        private const val ZERO = 0

        private const val COMMAND_WISH_NEAREST_LIST = 256
    }
}

private fun getParams(limit: Int, offset: Int, latitude: Double, longitude: Double,
                      wishFilter: WishFilter): Array<Any> {
    val params = Params()
    val array = longArrayOf(limit.toLong(), offset.toLong(), WishCommandParser.convertLatitudeToLong(latitude),
            WishCommandParser.convertLongitudeToLong(longitude))
    params.addParam(array)
    val filter = longArrayOf(wishFilter.startDay, wishFilter.endDay, wishFilter.timeCode, wishFilter.sexFilter, wishFilter.ageStart, wishFilter.ageEnd)
    val filterWrapper = CollectionWrapper()
    filterWrapper.add(filter)
    params.addParam(filterWrapper)

    return params.params.toTypedArray()
}
