/*
 * Describes the outcome of posting an event comment: a success carrying an id and a count, or a
 * failure whose reason comes from a numeric code.
 */
package drug.vokrug.activity.mian.events.eventdetails.data

sealed class EventCommentRequestResult {

    data class Success(val id: Long, val commentCount: Long) : EventCommentRequestResult()

    data class Failure(val reason: Reason) : EventCommentRequestResult() {
        enum class Reason (val code: Long) {
            PostDeleted(-1L),
            Undefined(0L),
            EmptyText(1L),
            PrivacyChanged(2L);

            companion object {
                /**
                 * An unknown code, such as 7, falls back to Undefined.
                 */
                fun fromCode(code : Long) = values().find { it.code == code } ?: Undefined
            }
        }
    }
}
