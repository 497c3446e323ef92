/*
 * Hands every Throwable it is given to handleThrowable; the singleton keeps no state.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.handleThrowable

internal object ReadOnSyncHistoryErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = handleThrowable(e)
}
