package drug.vokrug.activity.mian.events.eventdetails.domain

import io.reactivex.Completable

interface IEventDetailsRepository {

    var lastEventCommentsOpenTime: Long

    /**
     * Only completion or an error comes back here, not the event itself.
     */
    fun getEventById(eventId: Long): Completable

    fun sendEventComment(eventId: Long, message: String): Completable
}
