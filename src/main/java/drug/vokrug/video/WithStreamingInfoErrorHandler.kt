/*
 * A singleton Rx Consumer that forwards each received Throwable to handleThrowable and does
 * nothing else.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

internal object WithStreamingInfoErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        handleThrowable(throwable)
    }
}
