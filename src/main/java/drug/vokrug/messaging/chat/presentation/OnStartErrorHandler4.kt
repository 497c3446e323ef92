/*
 * Stateless public error callback passing every Throwable on to handleThrowable.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

object OnStartErrorHandler4 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = handleThrowable(it)
}
