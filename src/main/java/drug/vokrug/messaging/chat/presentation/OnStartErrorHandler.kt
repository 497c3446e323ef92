/*
 * Forwards any throwable passed to it directly to handleThrowable, adding nothing.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

object OnStartErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        handleThrowable(e)
    }
}
