/*
 * Supplies an RxJava error consumer that passes each throwable to CrashCollector, shared through
 * one lazily created instance.
 */
package drug.vokrug

import drug.vokrug.crash.CrashCollector
import io.reactivex.rxjava3.functions.Consumer

class LogThrowableAction : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        CrashCollector.logException(throwable)
    }

    companion object {
        val INSTANCE by lazy { LogThrowableAction() }
    }
}
