/*
 * Contract for labelling messages by stat type and reporting message operations for a chat peer;
 * messageId, isMultiselect and forAllParticipants default to 0 and false.
 */
package drug.vokrug.messaging.chat.domain.messages.stats

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.messages.stats.model.MessageOperation
import drug.vokrug.stats.UnifyStatistics

interface IMessageStatsUseCase {
    fun convertMessageToStatType(message: IMessage): String
    fun trackMessageStats(operation: MessageOperation, chatPeer: ChatPeer, @UnifyStatistics.MessageContentContent content: String, length: Int, source: String, messageId: Long = 0, isMultiselect: Boolean = false, forAllParticipants: Boolean = false)
}
