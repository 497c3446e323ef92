/*
 * Forwards every throwable it is invoked with to handleThrowable, unmodified.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

object WithChatErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(err: Throwable) {
        handleThrowable(err)
    }
}
