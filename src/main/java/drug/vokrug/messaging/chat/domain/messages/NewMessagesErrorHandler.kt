/*
 * Singleton function object that sends each Throwable it receives on to handleThrowable.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.handleThrowable

internal object NewMessagesErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = handleThrowable(e)
}
