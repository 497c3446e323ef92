/*
 * Gives one scheduler backed by a single-thread executor, so work on it runs one task at a time;
 * each instance starts its own executor.
 */
package drug.vokrug.messaging.chat.data

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

import javax.inject.Inject

class RxSchedulersDataSource @Inject constructor() {

    /**
     * Single-threaded scheduler for message operations
     */
    val messagesScheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
}
