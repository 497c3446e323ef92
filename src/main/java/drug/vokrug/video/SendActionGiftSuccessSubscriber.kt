/*
 * Success callback that accepts a StreamGiftSendResult and does nothing with it.
 */
package drug.vokrug.video

import drug.vokrug.videostreams.StreamGiftSendResult

internal object SendActionGiftSuccessSubscriber: (StreamGiftSendResult) -> Unit by { }
