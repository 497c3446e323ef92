/*
 * Passes each Rx subscription error on to the shared handleThrowable routine.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

internal object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        handleThrowable(throwable)
    }
}
