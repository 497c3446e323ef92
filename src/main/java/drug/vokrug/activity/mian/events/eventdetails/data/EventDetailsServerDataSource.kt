/*
 * Sends server requests for an event and for a new event comment, and turns each raw reply array
 * or error into a result value, so callers get an outcome instead of a failing stream.
 */
package drug.vokrug.activity.mian.events.eventdetails.data

import drug.vokrug.server.data.IServerDataSource

class EventDetailsServerDataSource(private val serverDataSource: IServerDataSource){
    private val sendEventSuccessfulAnswerCode = 3L

    // 184 is the server command for loading an event
    fun getEventById(eventId: Long) = serverDataSource.request(184, arrayOf(eventId))
            .map { rawData: Array<Any> ->
                rawData[0]?.let { Result.success(it) }
            }
            .onErrorReturn { Result.failure(it) }

    // 217 is the server command for posting a comment to an event
    fun sendEventComment(eventId: Long, message: String) = serverDataSource.request(217, arrayOf<Any>(eventId, message))
            .map { rawData: Array<Any> ->
                val resultCode = rawData[0] as Long
                // Any code except 3 is a failure; for example, 2 maps to PrivacyChanged and 5 to
                // Undefined.
                if (resultCode != sendEventSuccessfulAnswerCode) {
                    EventCommentRequestResult.Failure(EventCommentRequestResult.Failure.Reason.fromCode(resultCode))
                } else {
                    // A successful reply carries the post id at index 1 and the count at index 2.
                    val postId = rawData[1] as Long
                    val postCount = rawData[2] as Long
                    EventCommentRequestResult.Success(postId, postCount)
                }
            }
            .onErrorReturn {
                // Any request error or bad cast above is reported as PostDeleted.
                EventCommentRequestResult.Failure(EventCommentRequestResult.Failure.Reason.PostDeleted)
            }
}
