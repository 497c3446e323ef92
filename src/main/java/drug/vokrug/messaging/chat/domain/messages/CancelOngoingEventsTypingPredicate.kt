/*
 * Returns true when the list holds a going typing event by oldEvent's user whose time is at least
 * cancelTime away from serverTime.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IChatEvent
import drug.vokrug.messaging.chat.domain.IOngoingChatEvent
import drug.vokrug.messaging.chat.domain.TypingChatEvent
import kotlin.math.abs

class CancelOngoingEventsTypingPredicate(
    private val oldEvent: IOngoingChatEvent,
    private val serverTime: Long,
    private val cancelTime: Long
) : (List<IChatEvent>) -> Boolean {
    override fun invoke(events: List<IChatEvent>): Boolean {
        // Events of other types are dropped first. For example, serverTime 5000, event time 4900
        // and cancelTime 100 give 100, so the result is true; an empty list gives false.
        return events.filterIsInstance<TypingChatEvent>()
            .any { ongoingEvent -> ongoingEvent.going && ongoingEvent.userId == oldEvent.userId && abs(serverTime - ongoingEvent.time) >= cancelTime }
    }
}
