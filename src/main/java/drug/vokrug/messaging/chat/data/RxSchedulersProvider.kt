package drug.vokrug.messaging.chat.data

import drug.vokrug.annotations.UserScope
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors

@UserScope
class RxSchedulersProvider {
    /**
     * One thread runs all work on this scheduler, one task at a time, in submission order.
     */
    val messagesScheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
}
