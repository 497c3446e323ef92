/*
 * Public singleton error callback that delegates each Throwable to handleThrowable.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

object OnStartDefaultHandler1: (Throwable) -> Unit {
    override fun invoke(it: Throwable) = handleThrowable(it)
}
