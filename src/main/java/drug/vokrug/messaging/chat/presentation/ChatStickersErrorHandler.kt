package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

/**
 * Forwards every throwable unchanged to the shared handleThrowable.
 */
object ChatStickersErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        handleThrowable(e)
    }
}
