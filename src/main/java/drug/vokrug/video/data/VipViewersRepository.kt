package drug.vokrug.video.data

import com.google.android.play.core.appupdate.a_2
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.user.User
import vm.b
import yl.h

@UserScope
class VipViewersRepository : IDestroyable {

    private val vipViewersListProcessor: b = a_2.s("create(...)")

    /**
     * Completes the same object that getVipViewersFlow hands out, so its subscribers see the end.
     */
    override fun destroy() {
        vipViewersListProcessor.onComplete()
    }

    fun getVipViewersFlow(): h {
        return vipViewersListProcessor
    }

    fun setVipViewers(vipViewersList: List<User>) {
        vipViewersListProcessor.onNext(vipViewersList)
    }
}
