/*
 * Keeps the user's selected messages as a set in a BehaviorProcessor. Each change copies the
 * current set, edits the copy and emits it, so flow subscribers receive every new selection. Set
 * membership uses equals, so selecting an equal message twice keeps one entry.
 */
package drug.vokrug.messaging.chat.data.messages

import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.chat.domain.IMessage
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

@UserScope
class SelectedMessagesRepository : ISelectedMessagesRepository {

    private val selectedMessagesProcessor = BehaviorProcessor.createDefault<Set<IMessage>>(emptySet())

    /**
     * Returns a fresh copy, so callers editing it never touch the set already emitted.
     */
    private fun getSelectedMessagesSet(): MutableSet<IMessage> =
        selectedMessagesProcessor.value?.toMutableSet() ?: mutableSetOf()

    override fun selectMessage(message: IMessage) {
        val selectedMessages = getSelectedMessagesSet()
        selectedMessages.add(message)
        selectedMessagesProcessor.onNext(selectedMessages)
    }

    override fun unselectMessage(message: IMessage) {
        val selectedMessages = getSelectedMessagesSet()
        selectedMessages.remove(message)
        selectedMessagesProcessor.onNext(selectedMessages)
    }

    override fun getSelectedMessages(): List<IMessage> {
        return getSelectedMessagesSet().toList()
    }

    override fun getSelectedMessagesFlow(): Flowable<Set<IMessage>> {
        return selectedMessagesProcessor
    }

    override fun dropSelectedMessages() {
        selectedMessagesProcessor.onNext(mutableSetOf())
    }

    override fun destroy() {
        // Completes the flow; after that the processor holds no value, so getSelectedMessages
        // returns an empty list.
        selectedMessagesProcessor.onComplete()
    }
}
