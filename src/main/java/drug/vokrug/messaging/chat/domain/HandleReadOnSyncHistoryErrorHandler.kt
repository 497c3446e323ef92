/*
 * RxJava error consumer that forwards every throwable to handleThrowable.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

object HandleReadOnSyncHistoryErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        handleThrowable(t)
    }
}
