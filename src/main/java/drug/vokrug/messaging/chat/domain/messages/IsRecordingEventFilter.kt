/*
 * Type check that passes only RecordingChatEvent instances, for use ahead of RecordingEventCast.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.RecordingChatEvent

object IsRecordingEventFilter : (IConversationEvent) -> Boolean {
    override fun invoke(it: IConversationEvent) = it is RecordingChatEvent
}
