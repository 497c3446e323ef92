/*
 * RxJava predicate that keeps only events of type NewMessageEvent.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Predicate

object NewMessageEventFilter : Predicate<IConversationEvent> {
    override fun test(t: IConversationEvent): Boolean = t is NewMessageEvent
}
