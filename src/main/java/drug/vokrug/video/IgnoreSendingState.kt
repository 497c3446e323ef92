/*
 * Function that takes a message sending state and does nothing with it.
 */
package drug.vokrug.video

import drug.vokrug.messaging.chat.domain.SendingMessageState

internal object IgnoreSendingState : (SendingMessageState) -> Unit {

    override fun invoke(it: SendingMessageState) {
    }
}
