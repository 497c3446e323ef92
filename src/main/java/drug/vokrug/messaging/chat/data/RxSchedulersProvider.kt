/*
 * Supplies messagesScheduler, backed by one single-thread executor, so its tasks run one at a
 * time.
 */
package drug.vokrug.messaging.chat.data

import drug.vokrug.annotations.UserScope
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

@UserScope
class RxSchedulersProvider {
    val messagesScheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
}
