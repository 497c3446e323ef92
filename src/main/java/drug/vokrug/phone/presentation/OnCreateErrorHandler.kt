/*
 * Passes each Rx error from onCreate to handleThrowable.
 */
package drug.vokrug.phone.presentation

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

internal object OnCreateErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
