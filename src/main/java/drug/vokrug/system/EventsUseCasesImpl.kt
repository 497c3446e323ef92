package drug.vokrug.system

import com.lannetia.contentpost.domain.IEventsUseCases
import com.lannetia.contentpost.domain.model.ContentPostPrivacyType

/**
 * Applies changes made elsewhere (e.g. in the post settings sheet, after the server took them) to
 * the events the EventsComponent holds, and tells its watchers.
 */
class EventsUseCasesImpl(
    private val eventsComponent: EventsComponent
) : IEventsUseCases {

    /**
     * Does nothing when no held event has this server id.
     */
    override fun updateCommentsPrivacy(eventServerId: Long, privacy: ContentPostPrivacyType) {
        val event = eventsComponent.getEventByServerId(eventServerId) ?: return
        // The held event is changed in place. Watchers are told its local id, not the server id.
        event.commentsPrivacy = privacy
        eventsComponent.notifyWatchersEventChanged(event.id)
    }
}
