/*
 * Error callback that forwards each throwable to the shared handleThrowable extension.
 */
package drug.vokrug.activity.profile

import drug.vokrug.handleThrowable

object OnCreateErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) =
        throwable.handleThrowable()
}
