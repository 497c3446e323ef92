package drug.vokrug.activity.mian.events.eventdetails.domain

import drug.vokrug.activity.mian.events.eventdetails.data.EventCommentRequestResult
import io.reactivex.Maybe

interface IEventDetailsRepository {

    var lastEventCommentsOpenTime: Long

    /**
     * The event's raw server record, or the failure that came instead of it.
     */
    fun getEventById(eventId: Long): Maybe<Result<Any>>

    fun sendEventComment(eventId: Long, message: String): Maybe<EventCommentRequestResult>
}
