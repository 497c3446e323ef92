/*
 * Contract for the set of messages the user has selected, read once or as a stream and cleared by
 * dropSelectedMessages.
 */
package drug.vokrug.messaging.chat.data.messages

import drug.vokrug.messaging.chat.domain.IMessage
import io.reactivex.Flowable

interface ISelectedMessagesRepository {
    fun selectMessage(message: IMessage)
    fun unselectMessage(message: IMessage)
    fun getSelectedMessages(): List<IMessage>
    fun getSelectedMessagesFlow(): Flowable<Set<IMessage>>
    fun dropSelectedMessages()
    fun destroy()
}
