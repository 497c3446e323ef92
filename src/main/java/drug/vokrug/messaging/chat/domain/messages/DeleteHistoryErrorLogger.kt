/*
 * Error callback that passes any throwable straight to handleThrowable.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.handleThrowable

object DeleteHistoryErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = handleThrowable(e)
}
