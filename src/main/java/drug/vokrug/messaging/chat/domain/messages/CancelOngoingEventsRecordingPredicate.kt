/*
 * Returns true when the list holds a going recording event by oldEvent's user whose time is at
 * least cancelTime away from serverTime.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IChatEvent
import drug.vokrug.messaging.chat.domain.IOngoingChatEvent
import drug.vokrug.messaging.chat.domain.RecordingChatEvent
import kotlin.math.abs

class CancelOngoingEventsRecordingPredicate(
    private val oldEvent: IOngoingChatEvent,
    private val serverTime: Long,
    private val cancelTime: Long
) : (List<IChatEvent>) -> Boolean {
    override fun invoke(events: List<IChatEvent>): Boolean {
        // abs makes the gap two-sided: serverTime 1000, event time 1300 and cancelTime 200 give
        // 300, so the result is true; an empty list gives false.
        return events.filterIsInstance<RecordingChatEvent>()
            .any { ongoingEvent -> ongoingEvent.going && ongoingEvent.userId == oldEvent.userId && abs(serverTime - ongoingEvent.time) >= cancelTime }
    }
}
