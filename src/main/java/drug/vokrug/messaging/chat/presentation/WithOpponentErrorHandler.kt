/*
 * Passes any throwable received straight through to handleThrowable, adding nothing.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

object WithOpponentErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(err: Throwable) {
        handleThrowable(err)
    }
}
