/*
 * RxJava error consumer whose only work is handing each Throwable to handleThrowable.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

object OnCreateSecondErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
