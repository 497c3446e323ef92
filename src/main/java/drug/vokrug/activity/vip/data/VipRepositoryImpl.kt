/*
 * Keeps the VIP end date in a BehaviorProcessor that starts at 0. getVipEndDate reads the latest
 * value. getVipEndDateFlow hands each new subscriber that value first, then every later
 * setVipEndDate update.
 */
package drug.vokrug.activity.vip.data

import io.reactivex.Flowable
import drug.vokrug.activity.vip.domain.IVipRepository
import drug.vokrug.annotations.UserScope
import drug.vokrug.user.IUserUseCases
import io.reactivex.processors.BehaviorProcessor

@UserScope
class VipRepositoryImpl(
    private val userUseCases: IUserUseCases
) : IVipRepository {

    private val vipEndDateProcessor: BehaviorProcessor<Long> = BehaviorProcessor.createDefault(0L)

    override fun getVipEndDate(): Long {
        // Falls back to 0 if the processor holds no value.
        return vipEndDateProcessor.value ?: 0L
    }

    override fun getVipEndDateFlow(): Flowable<Long> = vipEndDateProcessor

    override fun setVipEndDate(vipEndDate: Long) {
        vipEndDateProcessor.onNext(vipEndDate)
    }
}
