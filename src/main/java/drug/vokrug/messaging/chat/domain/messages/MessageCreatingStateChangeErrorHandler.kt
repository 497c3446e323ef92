/*
 * Stateless singleton that hands every received Throwable to handleThrowable without changing it.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.handleThrowable

internal object MessageCreatingStateChangeErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = handleThrowable(e)
}
