/*
 * Public error callback singleton delegating any Throwable directly to handleThrowable.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

object OnStartDefaultHandler6 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = handleThrowable(it)
}
