package gs.kama.auth.domain

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

/**
 * Error sink for the init-verification chain. Every throwable goes to handleThrowable.
 */
object InitVerificationLogErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        handleThrowable(it)
    }
}
