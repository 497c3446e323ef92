/*
 * Keeps the latest VIP viewer list for the user scope in a BehaviorProcessor, so each new
 * subscriber gets the most recent list first. setVipViewers pushes a replacement list, and destroy
 * completes the stream for all subscribers.
 */
package drug.vokrug.video.data

import io.reactivex.processors.BehaviorProcessor
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.user.User
import io.reactivex.Flowable

@UserScope
class VipViewersRepository : IDestroyable {

    private val vipViewersListProcessor: BehaviorProcessor<List<User>> = BehaviorProcessor.create()

    override fun destroy() {
        vipViewersListProcessor.onComplete()
    }

    val vipViewersFlow: Flowable<List<User>>
        get() = vipViewersListProcessor

    fun setVipViewers(vipViewersList: List<User>) {
        vipViewersListProcessor.onNext(vipViewersList)
    }
}
