/*
 * Passes every Throwable it receives unchanged to handleThrowable, as a reusable singleton
 * function object.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.handleThrowable

internal object DeleteMessagesErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = handleThrowable(e)
}
