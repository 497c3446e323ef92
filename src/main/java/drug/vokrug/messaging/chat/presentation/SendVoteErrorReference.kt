/*
 * Internal stateless error callback delegating each Throwable unchanged to handleThrowable.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

internal object SendVoteErrorReference : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = handleThrowable(it)
}
