package drug.vokrug.activity.vip.data

import bk.h
import drug.vokrug.activity.vip.domain.IVipRepository
import drug.vokrug.annotations.UserScope
import drug.vokrug.user.IUserUseCases
import zk.a_2

@UserScope
class VipRepositoryImpl(
    private val userUseCases: IUserUseCases
) : IVipRepository {

    /**
     * Seeded with 0, so the end date reads as 0 until a value is set.
     */
    private val vipEndDateProcessor: a_2<Long> = a_2.D0(0L)

    override fun getVipEndDate(): Long {
        // Falls back to 0 if the processor holds no value.
        return vipEndDateProcessor.E0() ?: 0L
    }

    override fun getVipEndDateFlow(): h<Long> = vipEndDateProcessor

    override fun setVipEndDate(vipEndDate: Long) {
        vipEndDateProcessor.onNext(vipEndDate)
    }
}
