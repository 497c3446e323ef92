/*
 * Asks the server, through command 243, for the photoline status of a region. It emits exactly one
 * status pair on photolineStatusPublishSubject and then completes it. A null answer emits nothing
 * and leaves the subject open.
 */
package drug.vokrug.system.command

import drug.vokrug.dagger.Components
import drug.vokrug.server.data.Command
import io.reactivex.subjects.PublishSubject

class PhotolineStatusCommand(regionCode: String?) : Command(243, Components.getCommandQueueComponent()) {
    val photolineStatusPublishSubject = PublishSubject.create<Pair<Boolean, Long>>()

    init {
        addParam(regionCode)
    }

    override fun parseAnswer(cid: Long, data: Array<Any>?) {
        super.parseAnswer(cid, data)
        if (data == null) return

        // A true flag with a second element emits true paired with index 1 of that array; anything
        // else emits false with 0.
        if (data[0] as Boolean && data.size > 1) {
            @Suppress("UNCHECKED_CAST")
            val arr = data[1] as Array<Long>
            photolineStatusPublishSubject.onNext(true to arr[1])
        } else {
            photolineStatusPublishSubject.onNext(false to 0L)
        }
        photolineStatusPublishSubject.onComplete()
    }
}
