/*
 * Stateless (Throwable) -> Unit object delegating every error to handleThrowable.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

internal object LoadSavedMessageTextErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = handleThrowable(it)
}
