/*
 * Fetches the top-streamers rating for a stream from the server and turns the raw reply into a
 * TopStreamersResponse. The request sends one nested array of streamer id, rating type, limit and
 * offset. The reply is read by position: update time, update frequency, a pair of show flags,
 * score rows and extended user data. The user list comes from serverDataParser, and
 * parseExtendedUsersWithScore joins each user to its score by user id. Any exception thrown while
 * parsing reaches onErrorReturn and comes out as Result.failure instead of an error signal.
 */
package drug.vokrug.video.data.topstreamers

import com.ralvilin.util.ICollection
import drug.vokrug.IServerDataParser
import drug.vokrug.ServerDataUtils.getOr
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.user.ExtendedUser
import io.reactivex.Maybe

class TopStreamersServerDataSource(
    private val serverDataSource: IServerDataSource,
    private val serverDataParser: IServerDataParser,
) {

    fun requestTopStreamersList(streamerId: Long, ratingType: Long, limit: Long, offset: Long): Maybe<Result<TopStreamersResponse>> {
        // The request code 344 and this nesting of the four arguments must match what the server
        // expects.
        return serverDataSource.request(
            344,
            arrayOf<Any>(
                arrayOf(
                    streamerId,
                    ratingType,
                    limit,
                    offset
                )
            )
        )
            .map { rawData ->
                val lastUpdateTime = rawData[0] as? Long
                // Like lastUpdateTime, this becomes null when the slot is not a Long, instead of
                // throwing.
                val updateFreq = rawData[1] as? Long

                // Flag 0 controls whether the rating is shown and flag 1 whether gifts are shown.
                val showFlags = rawData.getOr(2, emptyArray<Boolean>())
                val isShowingRating = showFlags[0]
                val isShowingGifts = showFlags[1]

                val ratingRaw = rawData.getOr(3, emptyArray<ICollection>())
                val extendedUsersRaw = rawData.getOr(4, emptyArray<Any?>())

                // The score rows and the user data are separate arrays, so they are matched by
                // user id rather than by position.
                val boosters = parseExtendedUsersWithScore(ratingRaw, serverDataParser.parseExtendedUsers(extendedUsersRaw))

                Result.success(TopStreamersResponse(
                    lastUpdateTime,
                    updateFreq,
                    isShowingRating,
                    isShowingGifts,
                    boosters
                ))
            }
            .onErrorReturn { Result.failure(it) }
    }

    /**
     * Builds a userId-to-(score, flag) map from the raw rows and then walks extendedUsers, so the
     * output order and length follow extendedUsers, not the rating rows.
     */
    private fun parseExtendedUsersWithScore(dataRaw: Array<ICollection>, extendedUsers: List<ExtendedUser>): List<ExtendedUserWithStreamScore> {
        val scores = HashMap<Long, Pair<Long, Boolean>>()
        dataRaw.forEach { rawData ->
            // Only the first element of each collection is read: [userId, score, flag]
            val iterator = rawData.iterator()
            if (iterator.hasNext()) {
                val users = iterator.next() as? Array<Long> ?: emptyArray()
                val userId = users[0]
                val score = users[1]
                val isTumbler = users[2] == 1L
                // Rows with user id 0 are skipped, and a later row for the same id replaces an
                // earlier one.
                if (userId != 0L) scores[userId] = score to isTumbler
            }
        }
        return extendedUsers.map { user ->
            val (score, isTumbler) = scores[user.user.userId] ?: (0L to false)
            ExtendedUserWithStreamScore(user, score, isTumbler)
        }
    }
}
