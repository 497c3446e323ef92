/*
 * Function object usable as an error callback, forwarding Throwables to handleThrowable.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

internal object MessagePanelUpdatesErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = handleThrowable(it)
}
