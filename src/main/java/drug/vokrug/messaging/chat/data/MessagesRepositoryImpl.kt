package drug.vokrug.messaging.chat.data

import drug.vokrug.messaging.chat.domain.IConversationEvent

import io.reactivex.Flowable

/**
 * A change is empty only when it neither adds nor removes messages.
 */
private fun ChangeEvent.isEmpty(): Boolean = messagesToAdd.isEmpty() && messagesToRemove.isEmpty()

/**
 * The filter runs before the cast, so the cast never fails and events of other types are dropped.
 */
inline fun <reified T : IConversationEvent> Flowable<IConversationEvent>.typed(): Flowable<T> {
    return filter { it is T }.map { it as T }
}
