/*
 * RxJava function that hands each conversation event back unchanged.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Function

object ConversationEventIdentity : Function<IConversationEvent, IConversationEvent> {
    override fun apply(t: IConversationEvent): IConversationEvent = t
}
