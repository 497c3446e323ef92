package drug.vokrug.phone.presentation

import drug.vokrug.handleThrowable
import io.reactivex.rxjava3.functions.Consumer

internal object OnStartErrorHandler : Consumer<Throwable> {
    /**
     * Passes errors from showing info to the shared throwable handler.
     */
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
