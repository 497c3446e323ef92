/*
 * A singleton Rx Consumer that forwards each Throwable it receives to handleThrowable, with no
 * other handling.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

internal object WithStreamInfoErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        handleThrowable(throwable)
    }
}
