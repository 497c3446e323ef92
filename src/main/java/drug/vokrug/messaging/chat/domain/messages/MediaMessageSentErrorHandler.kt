/*
 * Forwards any Throwable passed to it directly to handleThrowable; the object holds no state.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.handleThrowable

internal object MediaMessageSentErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = handleThrowable(e)
}
