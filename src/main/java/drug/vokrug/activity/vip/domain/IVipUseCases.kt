/*
 * Declares VIP operations: the end date and VIP status, each as a single value or a Flowable
 * stream, along with VIP, advantage and subscription configs, the payment type, and a price and
 * subscription executor looked up by payment type and code.
 */
package drug.vokrug.activity.vip.domain

import io.reactivex.Flowable
import drug.vokrug.billing.IPaidSubscriptionExecutor
import drug.vokrug.vip.VipPaymentType

interface IVipUseCases {

    fun getVipEndDateFlow(): Flowable<Long>

    fun getVipEndDate(): Long
    fun setVipEndDate(vipEndDate: Long)

    fun isVipFlow(): Flowable<Boolean>

    fun isVip(): Boolean

    fun getVipConfig(): VipConfig

    fun getVipConfigFlow(): Flowable<VipConfig>

    fun getVipStatusResultFlow(): Flowable<VipStatusResult>

    fun getVipAdvantagesConfigFlow(): Flowable<List<VipAdvantageItemConfig>>

    fun getVipAdvantagesConfig(): List<VipAdvantageItemConfig>

    fun getVipSubscriptionsConfig(): Flowable<VipSubscriptionsConfig>

    fun getVipSubscriptionWithCoins(): Flowable<VipSubscriptionsWithCoinsConfig>

    fun getPaymentType(): VipPaymentType

    fun getPrice(paymentType: VipPaymentType, code: String): String

    /**
     * The result is nullable, so callers must handle a missing executor.
     */
    fun getSubscriptionExecutor(paymentType: VipPaymentType, code: String): IPaidSubscriptionExecutor?

}
