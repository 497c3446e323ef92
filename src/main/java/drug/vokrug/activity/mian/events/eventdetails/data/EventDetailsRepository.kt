/*
 * Passes event loading and comment posting straight to the server data source and keeps one
 * mutable open-time value in memory.
 */
package drug.vokrug.activity.mian.events.eventdetails.data

import drug.vokrug.activity.mian.events.eventdetails.domain.IEventDetailsRepository
import drug.vokrug.annotations.UserScope

@UserScope
class EventDetailsRepository(
        private val eventDetailsServerDataSource: EventDetailsServerDataSource
) : IEventDetailsRepository {

    /**
     * Starts at 0; this class only stores the value and never reads it.
     */
    override var lastEventCommentsOpenTime: Long = 0

    override fun getEventById(eventId: Long) = eventDetailsServerDataSource.getEventById(eventId)

    override fun sendEventComment(eventId: Long, message: String) = eventDetailsServerDataSource.sendEventComment(eventId, message)
}
