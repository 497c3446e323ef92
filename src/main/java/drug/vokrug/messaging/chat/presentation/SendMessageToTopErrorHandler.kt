/*
 * Public (Throwable) -> Unit singleton whose only work is calling handleThrowable.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

object SendMessageToTopErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = handleThrowable(it)
}
