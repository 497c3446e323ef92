package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IChatEvent
import drug.vokrug.messaging.chat.domain.IOngoingChatEvent
import kotlin.math.abs

/**
 * Condition for a conditional event: true when an event by oldEvent's user is going and at least
 * cancelTime from serverTime.
 */
class CancelOngoingEventPredicate(
    private val oldEvent: IOngoingChatEvent,
    private val serverTime: Long,
    private val cancelTime: Long
) : (List<IChatEvent>) -> Boolean {
    // The reified type filter cannot run in this generic template, so any element fails
    override fun invoke(events: List<IChatEvent>) = events.map<IChatEvent, IOngoingChatEvent> { TODO() }
        .any { ongoingEvent -> ongoingEvent.going && ongoingEvent.userId == oldEvent.userId && abs(serverTime - ongoingEvent.time) >= cancelTime }
}
