/*
 * Delegates any throwable given to it to handleThrowable without changes.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

object SaveEnteredTextErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        handleThrowable(e)
    }
}
