/*
 * Sends each Throwable to handleThrowable and neither rethrows nor otherwise reacts.
 */
package gs.kama.auth.domain

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

object InitVerificationLogErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
