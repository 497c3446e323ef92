/*
 * Public (Throwable) -> Unit object forwarding its argument unchanged to handleThrowable.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

object OnStartDefaultHandler2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = handleThrowable(it)
}
