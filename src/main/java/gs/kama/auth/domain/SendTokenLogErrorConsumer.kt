/*
 * Hands every error it consumes to handleThrowable without filtering or changing it.
 */
package gs.kama.auth.domain

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

object SendTokenLogErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        handleThrowable(it)
    }
}
