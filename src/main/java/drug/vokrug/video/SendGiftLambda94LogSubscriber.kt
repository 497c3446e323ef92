/*
 * Error callback whose invoke delegates each Throwable to handleThrowable unchanged.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable

internal object SendGiftLambda94LogSubscriber: (Throwable) -> Unit by::handleThrowable
