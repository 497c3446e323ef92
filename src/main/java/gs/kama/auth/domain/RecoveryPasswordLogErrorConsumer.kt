/*
 * Passes every error it receives to handleThrowable and does nothing else.
 */
package gs.kama.auth.domain

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

object RecoveryPasswordLogErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        handleThrowable(it)
    }
}
