/*
 * RxJava error consumer that hands each failed share message's Throwable to handleThrowable.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

object ShareMessageErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
