/*
 * Forwards any Throwable it receives to handleThrowable, for use as an Rx error consumer.
 */
package drug.vokrug.system.command

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
