/*
 * Passes every Throwable it receives to the shared handleThrowable extension, unchanged.
 */
package drug.vokrug.activity.profile

import drug.vokrug.handleThrowable

object ConfirmCityErrorHandler : (Throwable) -> Unit {

    override operator fun invoke(e: Throwable) {
        e.handleThrowable()
    }
}
