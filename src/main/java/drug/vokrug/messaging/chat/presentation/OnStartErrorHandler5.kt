/*
 * Public function object handing each error it receives to handleThrowable.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

object OnStartErrorHandler5 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = handleThrowable(it)
}
