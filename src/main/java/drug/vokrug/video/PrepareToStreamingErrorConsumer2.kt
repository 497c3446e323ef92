/*
 * RxJava error consumer that hands every Throwable it receives to the shared handleThrowable
 * routine.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

object PrepareToStreamingErrorConsumer2 : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
