/*
 * Stateless Kotlin singleton that fits wherever an RxJava Consumer of Throwable is expected, with
 * no per-subscription state.
 */
package drug.vokrug.phone.presentation

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

internal object RegionTimeoutErrorHandler : Consumer<Throwable> {
    /**
     * Passes errors from the region timeout check to the shared handler.
     */
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
