/*
 * Passes each throwable it receives straight on to handleThrowable.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable

object PurchaseComplimentsErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        handleThrowable(e)
    }
}
