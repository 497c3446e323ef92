package drug.vokrug.activity.vip.domain

import io.reactivex.Flowable
import drug.vokrug.billing.IPaidSubscriptionExecutor
import drug.vokrug.vip.VipPaymentType

interface IVipUseCases {

    fun getVipEndDateFlow(): Flowable<Long>

    var vipEndDate: Long

    fun isVipFlow(): Flowable<Boolean>

    val isVip: Boolean

    fun getVipConfig(): VipConfig

    fun getVipConfigFlow(): Flowable<VipConfig>

    fun getVipStatusResultFlow(): Flowable<VipStatusResult>

    fun getVipAdvantagesConfigFlow(): Flowable<List<VipAdvantageItemConfig>>

    val vipAdvantagesConfig: List<VipAdvantageItemConfig>

    fun getVipSubscriptionsConfig(): Flowable<VipSubscriptionsConfig>

    val vipSubscriptionWithCoins: Flowable<VipSubscriptionsWithCoinsConfig>

    fun getPaymentType(): VipPaymentType

    /**
     * Price and executor are both looked up by payment type together with a subscription code.
     */
    fun getPrice(paymentType: VipPaymentType, code: String): String

    fun getSubscriptionExecutor(paymentType: VipPaymentType, code: String): IPaidSubscriptionExecutor

}
