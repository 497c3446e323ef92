/*
 * Hands every Throwable it receives to handleThrowable, adding no other handling.
 */
package gs.kama.auth.domain

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

object AuthUseCasesImplLogErrorConsumer1 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
