/*
 * Forwards every Throwable it receives to the shared handleThrowable routine, as an RxJava error
 * consumer.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

object HandleStreamUpdatesErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
