package drug.vokrug.activity.vip.domain

import bk.h
import drug.vokrug.billing.IPaidSubscriptionExecutor
import drug.vokrug.vip.VipPaymentType

interface IVipUseCases {

    fun getVipEndDateFlow(): h<Long>

    var vipEndDate: Long

    fun isVipFlow(): h<Boolean>

    val isVip: Boolean

    fun getVipConfig(): VipConfig

    fun getVipConfigFlow(): h<VipConfig>

    fun getVipStatusResultFlow(): h<VipStatusResult>

    fun getVipAdvantagesConfigFlow(): h<List<VipAdvantageItemConfig>>

    val vipAdvantagesConfig: List<VipAdvantageItemConfig>

    fun getVipSubscriptionsConfig(): h<VipSubscriptionsConfig>

    val vipSubscriptionWithCoins: h<VipSubscriptionsWithCoinsConfig>

    fun getPaymentType(): VipPaymentType

    /**
     * Price and executor are both looked up by payment type together with a subscription code.
     */
    fun getPrice(paymentType: VipPaymentType, code: String): String

    fun getSubscriptionExecutor(paymentType: VipPaymentType, code: String): IPaidSubscriptionExecutor

}
