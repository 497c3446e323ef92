/*
 * Adapts a function over SendingMessageState into an RxJava Consumer that passes on each emitted
 * state. ShareWithViewers pairs it with IgnoreSendingState.
 */
package drug.vokrug.video

import drug.vokrug.messaging.chat.domain.SendingMessageState
import io.reactivex.functions.Consumer

class StateFunctionConsumer(private val function: (SendingMessageState) -> Unit) : Consumer<SendingMessageState> {

    override fun accept(value: SendingMessageState) {
        function.invoke(value)
    }
}
