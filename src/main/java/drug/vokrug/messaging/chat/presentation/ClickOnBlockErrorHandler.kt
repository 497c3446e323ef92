/*
 * Singleton (Throwable) -> Unit that forwards every error to handleThrowable.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

internal object ClickOnBlockErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = handleThrowable(it)
}
