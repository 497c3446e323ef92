/*
 * Singleton function object that forwards each Throwable it gets straight to handleThrowable.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.handleThrowable

internal object MarkChatReadErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = handleThrowable(e)
}
