/*
 * Builds an RxJava Predicate that passes only conversation events of type T, which reified T lets
 * it check at runtime.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Predicate

private inline fun <reified T : IConversationEvent> eventType(): Predicate<IConversationEvent> {
    return object : Predicate<IConversationEvent> {
        override fun test(it: IConversationEvent): Boolean {
            return it is T
        }
    }
}
