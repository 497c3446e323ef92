/*
 * Sends subscription page and delete requests through the generic server data source and turns the
 * raw replies into SubsRequestAnswer values. A page request packs offset, limit and type code into
 * one nested argument array. In the reply, element 0 holds the complete and hasMore flags and
 * element 1 holds the user records. Errors are returned as Result.failure instead of ending the
 * stream with an error. Delete requests ignore the server reply.
 */
package com.lannetia.subscriptions.data

import com.ralvilin.util.ICollection
import drug.vokrug.IServerDataParser
import drug.vokrug.ServerDataUtils.getOrEmptyArray
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Maybe

class SubscriptionsServerDataSource(
    private val serverDataSource: IServerDataSource,
    private val serverDataParser: IServerDataParser
) {

    fun requestSubscriptions(params: SubscriptionsRequestParams): Maybe<Result<SubsRequestAnswer>> {
        val binData = arrayOf(params.offset, params.limit, params.type.code)
        return serverDataSource.request(322, arrayOf(binData)).map { rawData ->
            val (complete, hasMore) = rawData.getOrEmptyArray(0, emptyArray<Boolean>())
            val rawUsers = rawData.getOrEmptyArray(1, emptyArray<ICollection>())

            Result.success(
                SubsRequestAnswer(
                    subsData = parseRawSubs(rawUsers),
                    hasMore = hasMore,
                    complete = complete
                )
            )
        }.onErrorReturn { throwable -> Result.failure(throwable) }
    }

    fun deleteSubscriber(userId: Long) = serverDataSource.requestWithIgnoreResult(216, arrayOf(userId))

    fun deleteFollow(userId: Long) = serverDataSource.requestWithIgnoreResult(214, arrayOf<Any>(userId, false))

    /**
     * Each record is read by position: the user collection, one skipped field, then a marker. The
     * marker's first element gives the popularity level, or -1 when it is not an array whose first
     * element is a Long.
     */
    private fun parseRawSubs(rawSubscribers: Array<ICollection>): List<SubsUserData> {
        val result = ArrayList<SubsUserData>(rawSubscribers.size)

        rawSubscribers.forEach { rawSub ->
            val iterator = rawSub.iterator()
            val user = serverDataParser.parseExtendedUser(iterator.next() as ICollection)
            // the second field is skipped
            iterator.next()
            val marker = iterator.next()
            val popularityLevel = ((marker as? Array<*>)?.firstOrNull() as? Long) ?: -1L
            result.add(SubsUserData(user, popularityLevel))
        }

        return result
    }
}
