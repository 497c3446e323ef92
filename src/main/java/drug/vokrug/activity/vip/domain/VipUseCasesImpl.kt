/*
 * Supplies VIP data by delegating to billing, remote config, user services and the VIP repository,
 * keeping no state of its own. The payment type comes from whichever billing service has
 * subscriptions enabled, and that type then selects the store whose subscription executor and
 * price are returned. Config reads parse the VIP_NEW JSON either once or as a stream, and the
 * stream variants derive advantages, coin subscriptions and A/B-tested subscription lists from it.
 * VIP status combines the current user's change stream with the repository's end-date stream.
 */
package drug.vokrug.activity.vip.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import drug.vokrug.billing.IPaidSubscriptionExecutor
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.payments.impl.Billing
import drug.vokrug.utils.payments.impl.google.GooglePaymentService
import drug.vokrug.utils.payments.impl.huawei.HuaweiPaymentService
import drug.vokrug.vip.VipPaymentType

class VipUseCasesImpl(
    private val currentUser: CurrentUserInfo,
    private val configUseCases: IConfigUseCases,
    private val userUseCases: IUserUseCases,
    private val billing: Billing,
    private val vipRepository: IVipRepository
): IVipUseCases {

    /**
     * Google Play is checked before Huawei, so if both report subscriptions enabled the result is
     * GOOGLE_PLAY; a null service counts as disabled, and with neither enabled the result is
     * COINS.
     */
    override fun getPaymentType(): VipPaymentType = when {
        billing.getService(GooglePaymentService::class.java, true)?.isSubscriptionsEnabled == true -> {
            VipPaymentType.GOOGLE_PLAY
        }
        billing.getService(HuaweiPaymentService::class.java, true)?.isSubscriptionsEnabled == true -> {
            VipPaymentType.HUAWEI
        }
        else -> VipPaymentType.COINS
    }

    override fun getPrice(paymentType: VipPaymentType, code: String): String {
        // Yields an empty string instead of null for COINS or when no executor exists for the
        // code.
        return getSubscriptionExecutor(paymentType, code)?.price ?: ""
    }

    /**
     * Only the two store types map to an executor; COINS and any other type give null.
     */
    override fun getSubscriptionExecutor(paymentType: VipPaymentType, code: String): IPaidSubscriptionExecutor? {
        return when(paymentType) {
            VipPaymentType.GOOGLE_PLAY -> billing.getPaidSubscriptionExecutor(GooglePaymentService::class.java, code)
            VipPaymentType.HUAWEI -> billing.getPaidSubscriptionExecutor(HuaweiPaymentService::class.java, code)
            else -> null
        }
    }

    /**
     * Reads the config once, unlike getVipAdvantagesConfigFlow, which follows config updates.
     */
    override fun getVipAdvantagesConfig(): List<VipAdvantageItemConfig> =
        configUseCases.getSafeJson(Config.VIP_NEW, VipConfig::class.java)
            .advantages


    override fun getVipAdvantagesConfigFlow(): Flowable<List<VipAdvantageItemConfig>> {
        return getVipConfigFlow().map(VipConfig::advantages)
    }

    override fun getVipConfig(): VipConfig {
        return configUseCases.getSafeJson(Config.VIP_NEW, VipConfig::class.java)
    }

    override fun getVipConfigFlow(): Flowable<VipConfig> {
        return configUseCases.getJsonFlow(Config.VIP_NEW, VipConfig::class.java)
    }

    override fun getVipEndDate(): Long {
        return vipRepository.getVipEndDate()
    }

    override fun getVipEndDateFlow(): Flowable<Long> {
        return vipRepository.getVipEndDateFlow()
    }

    override fun getVipStatusResultFlow(): Flowable<VipStatusResult> {
        // combineLatest emits only after both streams have emitted at least once, then again
        // whenever either one changes.
        return Flowable.combineLatest(isVipFlow(), getVipEndDateFlow(), ::VipStatusResult)
    }

    override fun getVipSubscriptionWithCoins(): Flowable<VipSubscriptionsWithCoinsConfig> {
        return getVipConfigFlow().map(VipConfig::defaultCoins)
    }

    override fun getVipSubscriptionsConfig(): Flowable<VipSubscriptionsConfig> {
        return getVipConfigFlow().map {
            with(it) {
                // Uses the first A/B group enabled for the user's region and available to the user,
                // otherwise the default subscriptions
                if (subscriptionsABTest.enabled) {
                    // firstOrNull makes the group order in the config decide priority when several
                    // groups match, and the user lookups run again for each group on every config
                    // emission.
                    val activeGroup = subscriptionsABTest.groups
                        .firstOrNull { config ->
                            config.regions.isEnabled(
                                userUseCases.getExtendedCurrentUser().regionCode,
                                userUseCases.currentUserCountryCode
                            )
                                    && config.isAvailable(userUseCases.getCurrentUserId())
                        }
                    activeGroup?.subscriptions ?: default
                } else {
                    default
                }
            }
        }
    }

    override fun isVip(): Boolean {
        return userUseCases.getSharedCurrentUser().isVip
    }

    override fun isVipFlow(): Flowable<Boolean> {
        // LATEST backpressure keeps only the newest status when the subscriber lags, so
        // intermediate values are dropped.
        return currentUser
            .changes
            .map { it.isVip }
            .toFlowable(BackpressureStrategy.LATEST)
    }

    override fun setVipEndDate(vipEndDate: Long) {
        vipRepository.setVipEndDate(vipEndDate)
    }


}
