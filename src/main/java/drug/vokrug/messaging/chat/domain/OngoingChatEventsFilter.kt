/*
 * Keeps only ongoing chat events whose going flag is set, in their original order. Events of any
 * other type are dropped.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Function

object OngoingChatEventsFilter : Function<List<IChatEvent>, List<IChatEvent>> {
    override fun apply(t: List<IChatEvent>): List<IChatEvent> {
        return t.filter { if (it is drug.vokrug.messaging.chat.domain.IOngoingChatEvent) it.going else false }
    }
}
