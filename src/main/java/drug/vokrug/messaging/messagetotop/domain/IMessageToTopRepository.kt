package drug.vokrug.messaging.messagetotop.domain

import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopActivatedState
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopData
import drug.vokrug.messaging.messagetotop.domain.model.DropSendMessageToTopResult
import drug.vokrug.messaging.messagetotop.domain.model.SendMessageToTopError
import yl.Maybe
import yl.b
import yl.h

interface IMessageToTopRepository {

    fun setMessageToTopActivated(chatId: Long, message: IMessage): b
    fun dropSendMessageToTop(chatId: Long): Maybe<DropSendMessageToTopResult>
    /**
     * MessageToTopUseCases reads only the first element, so that element must reflect the chat's
     * current state.
     */
    fun getMessageToTopActivated(chatId: Long): h<ChatMessageToTopActivatedState>
    fun getMessageToTopActivatedChatsData(): h<List<ChatMessageToTopData>>
    fun getSendMessageToTopErrorFlow(): h<SendMessageToTopError>
    /**
     * Takes the same error type that getSendMessageToTopErrorFlow emits.
     */
    fun handleMessageToTopError(error: SendMessageToTopError)
}
