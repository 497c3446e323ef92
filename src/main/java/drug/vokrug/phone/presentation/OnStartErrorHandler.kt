/*
 * Passes each Rx error from onStart to handleThrowable.
 */
package drug.vokrug.phone.presentation

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

internal object OnStartErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
