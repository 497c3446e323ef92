/*
 * Gives network-scoped image code one RxJava scheduler that runs tasks one at a time.
 */
package drug.vokrug.image.data

import drug.vokrug.annotations.NetworkScope
import io.reactivex.schedulers.Schedulers
import io.reactivex.Scheduler

@NetworkScope
class RxSchedulersImageDataSource {

    val scheduler: Scheduler = Schedulers.single()
}
