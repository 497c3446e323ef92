/*
 * Hands every received throwable unchanged to the shared handleThrowable function.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

object OnViewCreatedErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        handleThrowable(e)
    }
}
