/*
 * Singleton callback that accepts a StreamGiftSendResult and discards it without effect.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.videostreams.StreamGiftSendResult

internal object DiamondGiftSendResultHandler : (StreamGiftSendResult) -> Unit {
    override fun invoke(it: StreamGiftSendResult) {}
}
