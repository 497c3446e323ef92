package drug.vokrug.messaging.chat.data.messages

import kotlin.Pair
import drug.vokrug.messaging.chat.domain.IConversationEvent
import io.reactivex.Flowable

private fun Pair.isEmpty(): Boolean = first.isEmpty() && second.isEmpty()


/**
 * Keeps only events of type T and casts them; reified T lets the is-check run at runtime.
 */
inline fun <reified T: IConversationEvent> Flowable<IConversationEvent>.typed(): Flowable<T> =
    filter { it is T }.map { it as T }
