/*
 * Hands every received Throwable to handleThrowable and neither rethrows nor otherwise reacts.
 */
package gs.kama.auth.domain

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

object AuthUseCasesImplLogErrorConsumer2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
