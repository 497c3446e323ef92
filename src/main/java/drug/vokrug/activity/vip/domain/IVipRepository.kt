/*
 * Declares storage for the VIP end date, read once or streamed.
 */
package drug.vokrug.activity.vip.domain

import io.reactivex.Flowable

interface IVipRepository {

    fun getVipEndDate(): Long
    fun setVipEndDate(vipEndDate: Long)

    fun getVipEndDateFlow(): Flowable<Long>
}
