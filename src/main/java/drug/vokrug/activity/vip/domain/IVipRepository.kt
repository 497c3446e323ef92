package drug.vokrug.activity.vip.domain

import bk.h

/**
 * vipEndDate can be read and written directly, or observed through getVipEndDateFlow.
 */
interface IVipRepository {

    var vipEndDate: Long

    fun getVipEndDateFlow(): h<Long>
}
