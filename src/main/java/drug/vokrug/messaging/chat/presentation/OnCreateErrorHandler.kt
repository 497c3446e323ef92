/*
 * Singleton that passes whatever Throwable it receives on to handleThrowable.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

internal object OnCreateErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = handleThrowable(it)
}
