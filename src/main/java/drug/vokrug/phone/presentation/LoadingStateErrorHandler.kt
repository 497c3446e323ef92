/*
 * Stateless Kotlin object, so one instance serves as the error Consumer for the loading-state
 * subscription.
 */
package drug.vokrug.phone.presentation

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

internal object LoadingStateErrorHandler : Consumer<Throwable> {
    /**
     * Passes errors from the loading state stream to the shared handler.
     */
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
