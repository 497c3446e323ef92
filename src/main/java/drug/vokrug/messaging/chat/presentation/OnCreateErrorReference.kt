/*
 * Stateless error callback whose only action is calling handleThrowable with its argument.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

internal object OnCreateErrorReference : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = handleThrowable(it)
}
