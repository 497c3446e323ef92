/*
 * Error consumer for RxJava chains that hands each Throwable to the shared handleThrowable
 * routine.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

object StreamingActivityErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }

}
