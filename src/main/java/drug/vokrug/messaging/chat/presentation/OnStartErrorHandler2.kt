/*
 * Public singleton that forwards each Throwable it is given to handleThrowable.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

object OnStartErrorHandler2: (Throwable) -> Unit {
    override fun invoke(it: Throwable) = handleThrowable(it)
}
