/*
 * Forwards every throwable it receives to the shared handleThrowable function.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

object ChatFragmentOnCreateViewErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        handleThrowable(e)
    }
}
