/*
 * Reactive repository contract for the message-to-top feature, covering storing and dropping a
 * chat's promoted message, watching activation for one chat or for all chats, and passing send
 * errors through.
 */
package drug.vokrug.messaging.messagetotop.domain

import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopActivatedState
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopData
import drug.vokrug.messaging.messagetotop.domain.model.DropSendMessageToTopResult
import drug.vokrug.messaging.messagetotop.domain.model.SendMessageToTopError
import io.reactivex.Maybe
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IMessageToTopRepository {

    fun setMessageToTopActivated(chatId: Long, message: IMessage): Completable
    fun dropSendMessageToTop(chatId: Long): Single<DropSendMessageToTopResult>
    /**
     * MessageToTopUseCases takes only the first state from this stream to decide whether the chat
     * may send another message to top.
     */
    fun getMessageToTopActivated(chatId: Long): Flowable<ChatMessageToTopActivatedState>
    fun getMessageToTopActivatedChatsData(): Flowable<List<ChatMessageToTopData>>
    fun getSendMessageToTopErrorFlow(): Flowable<SendMessageToTopError>
    fun handleMessageToTopError(error: SendMessageToTopError)
}
