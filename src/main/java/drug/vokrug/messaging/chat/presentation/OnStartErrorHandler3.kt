/*
 * Public (Throwable) -> Unit object; its invoke just calls handleThrowable.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

object OnStartErrorHandler3 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = handleThrowable(it)
}
