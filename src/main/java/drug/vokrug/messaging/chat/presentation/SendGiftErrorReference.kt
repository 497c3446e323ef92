/*
 * Internal singleton error callback that forwards each Throwable to handleThrowable.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

internal object SendGiftErrorReference : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = handleThrowable(it)
}
