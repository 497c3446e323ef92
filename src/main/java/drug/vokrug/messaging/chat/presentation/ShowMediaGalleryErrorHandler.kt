/*
 * Sends each incoming throwable directly on to the shared handleThrowable function.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

object ShowMediaGalleryErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        handleThrowable(e)
    }
}
