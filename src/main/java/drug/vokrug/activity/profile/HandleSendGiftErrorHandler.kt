/*
 * Passes each Throwable it receives straight to the shared handleThrowable function.
 */
package drug.vokrug.activity.profile

import drug.vokrug.handleThrowable

private object HandleSendGiftErrorHandler: (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = handleThrowable(throwable)
}
