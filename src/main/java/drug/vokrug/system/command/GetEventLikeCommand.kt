/*
 * Handles server pushes about a like or unlike on an event. It adjusts the like counter of every
 * matching cached event and notifies watchers, or fetches the event by id when none is cached. For
 * likes on content posts it then raises a notification, first loading the liker's short profile if
 * local storage lacks it. The injected repository is used for event parsing and profile requests,
 * while other lookups go through Components.
 */
package drug.vokrug.system.command

import drug.vokrug.dagger.Components
import drug.vokrug.objects.system.Event
import drug.vokrug.objects.system.EventFactory
import drug.vokrug.objects.system.events.ContentPostEvent
import drug.vokrug.objects.system.events.UnsupportedEvent
import drug.vokrug.server.data.Command
import drug.vokrug.system.EventsComponent
import drug.vokrug.system.UserInfoFactory
import drug.vokrug.system.component.UsersRepository

class GetEventLikeCommand(private val userStorage: UsersRepository) : CommandListener(183) {

    /**
     * Text and image posts get different notifications, and a missing server id is passed as 0.
     */
    private fun addNotification(event: Event, likerId: Long) {
        if (event !is ContentPostEvent)
            return
        val notificationsUseCases = Components.getNotificationsUseCases()
        val liker = Components.getUserStorageComponent()?.getUser(likerId)
        if (liker != null) {
            val serverId = event.getServerId() ?: 0L
            when (event.contentType) {
                ContentPostEvent.ContentType.TEXT -> notificationsUseCases?.newContentPostLike(liker, serverId)
                ContentPostEvent.ContentType.IMAGE -> notificationsUseCases?.newContentPostPhotoLike(liker, serverId)
                ContentPostEvent.ContentType.UNKNOWN -> {}
            }
        }
    }

    /**
     * The local variable shadows the injected repository. The component is checked for a cached
     * liker, and the repository fetches one otherwise. Request failures are ignored, so no
     * notification appears in that case.
     */
    private fun tryAddNotification(event: Event, likerId: Long) {
        val userStorage = Components.getUserStorageComponent()
        if (userStorage != null && userStorage.hasUser(likerId)) {
            addNotification(event, likerId)
            return
        }
        this.userStorage.requestSmallUserInfo(likerId, { collection ->
            UserInfoFactory.getInstance().getUser(collection)
            addNotification(event, likerId)
        }, { })
    }

    private fun updateLikeState(event: Event) {
        EventsComponent.get().notifyWatchersEventChanged(event.getServerId())
    }

    private fun updateNotification(event: Event, likerId: Long, userMark: Long) {
        if (Event.MARK_LIKE == userMark) {
            val contentPostEvent = event as? ContentPostEvent
            if (contentPostEvent != null) {
                tryAddNotification(contentPostEvent, likerId)
            }
        }
    }

    public override fun unexpectedCommandReceived(data: Array<Any>) {
        // The payload layout is [eventId, likerId, mark]. A mark equal to MARK_LIKE increments the
        // counter, and any other value decrements it.
        val likeInfo: Array<Long> = data[0] as Array<Long>
        val eventId: Long = likeInfo[0]
        val userId: Long = likeInfo[1]
        val userMark: Long = likeInfo[2]
        val userStorage = Components.getUserStorageComponent()
        // Likes made by the current user are skipped, so the user's own actions cause no counter
        // change or notification.
        if (userStorage != null && userStorage.isCurrentUser(userId)) {
            return
        }
        var event: Event? = null
        val eventsManager = EventsComponent.get()
        // Every cached event with this server id is updated, and event keeps the last match.
        for (e in eventsManager.getEvents()) {
            if (e.getServerId() != null && e.getServerId() == eventId) {
                if (Event.MARK_LIKE == userMark) {
                    e.incLikesCounter()
                } else {
                    e.decLikesCounter()
                }
                updateLikeState(e)
                event = e
            }
        }

        // When nothing is cached, the event is fetched. Unsupported or unparsable events, timeouts
        // and server errors leave state unchanged.
        if (null == event) {
            GetEventByIdCommand(eventId).send(object : Command.OnParseFinished {
                public override fun onParseFinished(cid: Long, data: Array<Any>) {
                    val event: Event? = EventFactory.getEvent(data[0], this@GetEventLikeCommand.userStorage)
                    if (event != null && event !is UnsupportedEvent) {
                        EventsComponent.get().addEvent(event)
                        updateLikeState(event)
                        updateNotification(event, userId, userMark)
                    }
                }

                override fun timeout() {}

                override fun serverError(errorCode: Long) {}
            })
        } else {
            updateNotification(event, userId, userMark)
        }
    }
}
