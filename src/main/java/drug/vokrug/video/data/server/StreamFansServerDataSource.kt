/*
 * Sends fans-rating and thank-you commands through IServerDataSource and turns the raw Array<Any>
 * replies into typed results. Each request method wraps its params in one inner array and calls
 * request with a command code. It then hands the Maybe to a private extension that maps the reply
 * through a parser function and replaces any error with a failed result. Because RxJava's map
 * turns exceptions into errors, a cast failure during parsing also becomes that failed result. In
 * each reply, slot 0 holds the complete and hasMore flags and slot 1 holds the rating rows.
 */
package drug.vokrug.video.data.server

import com.ralvilin.util.ICollection
import drug.vokrug.IServerDataParser
import drug.vokrug.RequestResult
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.user.FriendshipState
import drug.vokrug.videostreams.BestStreamGift
import drug.vokrug.videostreams.FansPeriodType
import drug.vokrug.videostreams.FansRating
import io.reactivex.Maybe

class StreamFansServerDataSource(
    private val serverDataSource: IServerDataSource,
    private val serverDataParser: IServerDataParser
) {

    /**
     * Params are sent as streamId, limit, offset; limit and offset page through the rating.
     */
    fun requestFansRatingForCurrentStream(streamId: Long, limit: Long, offset: Long) =
        serverDataSource.request(
            commandCode = 327,
            params = arrayOf(arrayOf(streamId, limit, offset))
        )
        .handleCurrentStreamFansRatingRequest()

    /**
     * The last param encodes forAllDonations as 2 when true and 1 otherwise, and the period is
     * sent as its code.
     */
    fun requestStreamerFansRatingForPeriod(
        streamerId: Long,
        limit: Long,
        offset: Long,
        period: FansPeriodType,
        forAllDonations: Boolean
    ) = serverDataSource.request(
        commandCode = 340,
        params = arrayOf(arrayOf(streamerId, period.code, limit, offset, if (forAllDonations) 2L else 1L))
    )
        .handleStreamerFansRatingRequest(period, forAllDonations)

    /**
     * The fan id array is sent as the single param, and no result is returned to the caller.
     */
    fun sendThanksToFans(fanIds: Array<Long>) {
        serverDataSource.requestWithIgnoreResult(
            commandCode = 380,
            params = arrayOf(fanIds)
        )
    }

    /**
     * Shares its name with the result class: calls with a raw reply array resolve to this parser,
     * while the named-argument call below builds the data class.
     */
    private fun StreamFansRatingRequestResult(data: Array<Any>): StreamFansRatingRequestResult {
        val booleans = data[0] as Array<Boolean>
        val complete = booleans[0]
        val hasMore = booleans[1]
        val rawStreamersRating = data[1] as Array<ICollection>
        val streamersRating = rawStreamersRating.map {
            // Only the first element of each ICollection is read; it must be a six-long array,
            // mapped in order to the rating fields.
            val rawStreamerData = it.iterator().next() as Array<Long>
            FansRating.StreamFansRating(
                rawStreamerData[0],
                rawStreamerData[1],
                rawStreamerData[2],
                rawStreamerData[3],
                rawStreamerData[4],
                rawStreamerData[5]
            )
        }
        // Safe cast: if slot 2 is null or not an array, the best gift is null instead of an
        // exception being thrown.
        val rawBestGift = data[2] as? Array<Long>
        val bestGift = rawBestGift?.let { parseBestStreamGift(it) }
        val users = serverDataParser.parseUsers(data[3] as Array<Any?>)
        return StreamFansRatingRequestResult(
            requestResult = RequestResult.SUCCESS,
            complete = complete,
            hasMore = hasMore,
            rating = streamersRating,
            bestGift = bestGift,
            users = users
        )
    }

    private fun Maybe<Array<Any>>.handleCurrentStreamFansRatingRequest() =
        this.map {
            StreamFansRatingRequestResult(it)
        }
            .onErrorReturn {
                // A failed result keeps an empty rating and user list, so the Maybe emits a value
                // instead of an error.
                StreamFansRatingRequestResult(throwable = it)
            }

    private fun StreamerFansRatingRequestResult(
        forAllDonations: Boolean,
        period: FansPeriodType,
        data: Array<Any>
    ): StreamerFansRatingRequestResult {
        val booleans = data[0] as Array<Boolean>
        val complete = booleans[0]
        val hasMore = booleans[1]
        val rawStreamersRating = data[1] as Array<ICollection>
        val streamersRating = rawStreamersRating.map {
            // Rows here hold four longs; an unknown friendship code falls back to NotFriend, and
            // every row gets the requested period.
            val rawStreamerData = it.iterator().next() as Array<Long>
            FansRating.StreamerFansRating(
                rawStreamerData[0],
                rawStreamerData[1],
                rawStreamerData[2],
                FriendshipState.fromCode(rawStreamerData[3]) ?: FriendshipState.NotFriend,
                period
            )
        }
        // Users sit in slot 2 here, not slot 3, because this reply has no best-gift slot.
        val users = serverDataParser.parseUsers(data[2] as Array<Any?>)
        return StreamerFansRatingRequestResult(
            requestResult = RequestResult.SUCCESS,
            complete = complete,
            hasMore = hasMore,
            forAllDonations = forAllDonations,
            rating = streamersRating,
            users = users
        )
    }

    private fun Maybe<Array<Any>>.handleStreamerFansRatingRequest(
        period: FansPeriodType,
        forAllDonations: Boolean
    ) =
        this.map {
            StreamerFansRatingRequestResult(forAllDonations, period, it)
        }
            .onErrorReturn {
                StreamerFansRatingRequestResult(throwable = it)
            }

    /**
     * Expects at least four longs, passed to BestStreamGift in order.
     */
    private fun parseBestStreamGift(bestGiftRawData: Array<Long>) =
        BestStreamGift(
            bestGiftRawData[0],
            bestGiftRawData[1],
            bestGiftRawData[2],
            bestGiftRawData[3]
        )
}
