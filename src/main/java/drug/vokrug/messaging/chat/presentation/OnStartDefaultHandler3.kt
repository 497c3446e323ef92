/*
 * Stateless public function object; every Throwable it gets reaches handleThrowable.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

object OnStartDefaultHandler3 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = handleThrowable(it)
}
