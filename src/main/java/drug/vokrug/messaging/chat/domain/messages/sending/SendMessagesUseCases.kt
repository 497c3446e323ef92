/*
 * Sends a text message to a chat peer: optionally records send statistics, builds a local message
 * carrying the chat's TTL, hands it to the repository, then stamps the chat with the message's
 * time.
 */
package drug.vokrug.messaging.chat.domain.messages.sending

import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.messages.ILocalMessageUseCases
import drug.vokrug.messaging.chat.domain.messages.stats.IMessageStatsUseCase
import drug.vokrug.messaging.chat.domain.messages.stats.model.MessageOperation

@UserScope
class SendMessagesUseCases(
    private val chatsUseCases: IChatsUseCases,
    private val localMessageUseCases: ILocalMessageUseCases,
    private val messagesRepository: IMessagesRepository,
    private val statsUseCase: IMessageStatsUseCase
) : ISendMessagesUseCases {

    override fun sendNewTextMessage(peer: ChatPeer, text: String, toTop: Boolean, source: String) {
        // Stats are tracked only when a source is given; the interface default of an empty source
        // skips them.
        if (source.isNotEmpty()) {
            // Length is the UTF-16 char count of the text.
            statsUseCase.trackMessageStats(MessageOperation.SEND, peer, "text", text.length, source)
        }
        val chatTtl = chatsUseCases.getChatTtl(peer)
        val message = localMessageUseCases.createTextMessage(text, chatTtl)
        messagesRepository.sendTextMessage(message, peer, toTop)
        chatsUseCases.updateChatTimestamp(peer, message.time)
    }

}
