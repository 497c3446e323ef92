/*
 * RxJava error consumer that passes each Throwable unchanged to the shared handleThrowable
 * routine.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

object OnCreateFirstErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }

}
