/*
 * Builds an RxJava Function that casts each conversation event to T, throwing ClassCastException
 * on a mismatch.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Function

private inline fun <reified T : IConversationEvent> eventType(): Function<IConversationEvent, T> {
    return object : Function<IConversationEvent, T> {
        override fun apply(it: IConversationEvent) = it as T
    }
}
