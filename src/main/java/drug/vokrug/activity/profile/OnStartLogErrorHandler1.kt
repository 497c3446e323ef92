/*
 * Passes each Throwable it receives straight to the shared handleThrowable function.
 */
package drug.vokrug.activity.profile

import drug.vokrug.handleThrowable

private object OnStartLogErrorHandler1: (Throwable) -> Unit {
    override fun invoke(e: Throwable) = handleThrowable(e)
}
