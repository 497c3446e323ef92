/*
 * Sends the reward request to the server and turns its answer into a StreamRewardRequestResult.
 * The raw answer is mapped by parseRewardResult. An error from either the request or the parsing
 * is turned into a result by toRewardErrorResult, so the returned Maybe does not signal errors.
 */
package drug.vokrug.video.data

import drug.vokrug.RequestResult
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.server.data.toRequestResult
import drug.vokrug.video.data.server.StreamRewardRequestResult
import drug.vokrug.videostreams.RewardStatus
import io.reactivex.internal.operators.maybe.MaybeMap
import io.reactivex.Maybe

@NetworkScope
class StreamerWithdrawalServerDataSource(
    private val serverDataSource: IServerDataSource
) {

    fun requestReward(): Maybe<StreamRewardRequestResult> {
        // The request takes no arguments, and parsing reads the status type from the first element
        // of the answer array.
        val request = serverDataSource.request(334, arrayOf())
        // Map the raw answer to a result, then turn any error into a result as well
        val mapped = MaybeMap(request, { rawData: Array<Any> -> parseRewardResult(rawData) })
        return io.reactivex.internal.operators.maybe.MaybeOnErrorReturn(mapped, { error: Throwable -> toRewardErrorResult(error) })
    }

    private fun parseRewardResult(rawData: Array<out Any?>): StreamRewardRequestResult =
        if (rawData.isEmpty()) {
            StreamRewardRequestResult(RequestResult.ERROR)
        } else {
            // The first element must be a Long. Any other type throws ClassCastException inside
            // the map step, and the error-return step then turns it into an error result.
            val statusType = rawData[0] as Long
            // Matches the type code against the RewardStatus entries. An unknown code gives ERROR
            // with no status, the same as an empty array.
            val status = RewardStatus.entries.find { it.type == statusType }
            if (status != null) {
                StreamRewardRequestResult(RequestResult.SUCCESS, status)
            } else {
                StreamRewardRequestResult(RequestResult.ERROR)
            }
        }

    private fun toRewardErrorResult(it: Throwable) =
        StreamRewardRequestResult(it.toRequestResult())
}
