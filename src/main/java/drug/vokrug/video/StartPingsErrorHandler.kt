/*
 * An Rx error consumer that hands every Throwable it gets to handleThrowable. It is one shared
 * object.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

internal object StartPingsErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
