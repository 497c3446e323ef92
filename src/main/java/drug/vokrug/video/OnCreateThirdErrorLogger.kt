/*
 * Passes each Throwable it receives straight to handleThrowable, for use as an RxJava error
 * callback.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

object OnCreateThirdErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }

}
