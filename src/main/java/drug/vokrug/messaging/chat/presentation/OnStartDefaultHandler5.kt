/*
 * Public function object that routes each incoming Throwable to handleThrowable.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

object OnStartDefaultHandler5 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = handleThrowable(it)
}
