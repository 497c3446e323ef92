/*
 * Sends stream likes and gifts and fetches stream info through the server data source, turning raw
 * positional arrays into typed results. Likes and gifts share one path: a reply Maybe is built,
 * then handlePaidResult maps its status and balance into a PaidAnswer. Info replies are parsed by
 * requestStreamInfo with parseStreamInfo. Each public method replaces errors with an error-typed
 * value.
 */
package drug.vokrug.video.data

import drug.vokrug.IServerDataParser
import drug.vokrug.RequestResult
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.videostreams.StreamInfo

import io.reactivex.Maybe

import javax.inject.Inject

@NetworkScope
class VideoStreamServerDataSource @Inject constructor(
    private val serverDataSource: IServerDataSource,
    private val severDataParser: IServerDataParser
) {

    fun sendVote(userId: Long, streamId: Long, unique: Long?): Maybe<PaidAnswer> {
        // With a unique value, the request is sent without waiting for its reply. The result is
        // the first message heard on the like command whose first element is not 1. Without a
        // unique value, the direct reply is used.
        val source = if (unique != null) {
            serverDataSource.requestWithIgnoreResult(COMMAND_STREAM_LIKE, arrayOf(arrayOf(streamId, userId), unique))
            serverDataSource.listen(COMMAND_STREAM_LIKE).filter { longOutputRawData -> (longOutputRawData[0] as Long) != 1L }.firstElement()
        } else {
            serverDataSource.request(COMMAND_STREAM_LIKE, arrayOf(arrayOf(streamId, userId), unique))
        }
        return handlePaidResult(source)
    }

    fun sendGift(streamId: Long, userId: Long, giftId: Long, unique: Long?): Maybe<PaidAnswer> {
        val source = if (unique != null) {
            // Same two-path scheme as sendVote, with the gift id added to the argument array.
            serverDataSource.requestWithIgnoreResult(COMMAND_STREAM_GIFT, arrayOf(arrayOf(streamId, userId, giftId), unique))
            // This listens on the gift command, with the same status filter.
            serverDataSource.listen(COMMAND_STREAM_GIFT).filter { longOutputRawData -> (longOutputRawData[0] as Long) != 1L }.firstElement()
        } else {
            serverDataSource.request(COMMAND_STREAM_GIFT, arrayOf(arrayOf(streamId, userId, giftId), unique))
        }
        return handlePaidResult(source)
    }

    /**
     * Element 0 is the status and element 1 the balance: [0, 150] gives PaidAnswer(150, SUCCESS),
     * [1, 0] gives NO_MONEY_ERROR, and status 7 gives UNKNOWN_ERROR. Any error, including a failed
     * cast inside map, becomes PaidAnswer(0, UNKNOWN_ERROR), so callers never receive an error
     * signal.
     */
    private fun handlePaidResult(source: Maybe<LongOutputRawData>): Maybe<PaidAnswer> {
        return source.map {
            val statusCode = it[0] as Long
            val balance = it[1] as Long
            val answerType = when (statusCode) {
                0L -> IPurchaseExecutor.AnswerType.SUCCESS
                1L -> IPurchaseExecutor.AnswerType.NO_MONEY_ERROR
                else -> IPurchaseExecutor.AnswerType.UNKNOWN_ERROR
            }
            PaidAnswer(balance, answerType)
        }.onErrorReturn { PaidAnswer(0L, IPurchaseExecutor.AnswerType.UNKNOWN_ERROR) }
    }

    /**
     * Element 0 of the reply holds raw users and element 1 raw stream info. Each null slot leaves
     * its field null, and any failure yields a result with only RequestResult.ERROR.
     */
    fun requestStreamInfo(streamId: Long): Maybe<StreamInfoRequestResult> {
        return serverDataSource
                .request(COMMAND_STREAM_INFO, arrayOf(streamId))
                .map {
                    val unrecognizedUsers = if (it[0] != null) severDataParser.parseUsers(it[0] as Array<*>) else null
                    val streamInfo = if (it[1] != null) parseStreamInfo(it[1] as Array<*>) else null
                    StreamInfoRequestResult(RequestResult.SUCCESS, unrecognizedUsers, streamInfo)
                }
                .onErrorReturn { StreamInfoRequestResult(RequestResult.ERROR) }
    }

    /**
     * Reads fields by position. The first array holds the watch, like, dislike and comment counts
     * and then the id, and missing trailing values stay 0, so [[10, 3]] gives 10 watches, 3 likes
     * and the rest 0. An optional second array lists admin ids.
     */
    private fun parseStreamInfo(streamInfoRawData: Array<*>): StreamInfo {
        var watchCount = 0L
        var likeCount = 0L
        var dislikeCount = 0L
        var commentCount = 0L
        var id = 0L
        val admins = mutableListOf<Long>()
        val rawDataIterator = streamInfoRawData.iterator()
        if (rawDataIterator.hasNext()) {
            val stats = rawDataIterator.next() as Array<*>
            val statsIterator = stats.iterator()
            watchCount = if (statsIterator.hasNext()) statsIterator.next() as Long else 0L
            likeCount = if (statsIterator.hasNext()) statsIterator.next() as Long else 0L
            dislikeCount = if (statsIterator.hasNext()) statsIterator.next() as Long else 0L
            commentCount = if (statsIterator.hasNext()) statsIterator.next() as Long else 0L
            id = if (statsIterator.hasNext()) statsIterator.next() as Long else 0L
        }
        if (rawDataIterator.hasNext()) {
            val streamAdmins = rawDataIterator.next() as Array<*>
            val streamAdminsIterator = streamAdmins.iterator()
            while (streamAdminsIterator.hasNext()) {
                admins.add(streamAdminsIterator.next() as Long)
            }
        }
        // Duplicate admin ids collapse because the list is turned into a set.
        return StreamInfo(watchCount, likeCount, dislikeCount, commentCount, id, admins.toSet())
    }

    /**
     * Command codes passed to the server data source in request and listen calls.
     */
    companion object {
        const val COMMAND_STREAM_LIKE = 212
        const val COMMAND_STREAM_GIFT = 213

        const val COMMAND_STREAM_INFO = 222
    }
}
