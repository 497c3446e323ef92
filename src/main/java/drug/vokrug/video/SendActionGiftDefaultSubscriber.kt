/*
 * Error callback that passes every Throwable it receives to handleThrowable.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable

internal object SendActionGiftDefaultSubscriber: (Throwable) -> Unit by::handleThrowable
