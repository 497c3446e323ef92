/*
 * Passes each Rx error from choosing a region to handleThrowable.
 */
package drug.vokrug.phone.presentation

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

internal object ChooseRegionErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
