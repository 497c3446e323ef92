/*
 * Forwards each received Throwable to handleThrowable, with no other handling here.
 */
package gs.kama.auth.domain

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

object RegisterLogErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        handleThrowable(it)
    }
}
