/*
 * Public singleton callback whose invoke simply calls handleThrowable with the error.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

object OnStartDefaultHandler4 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = handleThrowable(it)
}
