/*
 * Error callback that passes every throwable it receives to handleThrowable.
 */
package drug.vokrug.activity.auth

import drug.vokrug.handleThrowable

object OnStartDefaultErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        handleThrowable(e)
    }
}
