/*
 * Derives the offerwall state from the A/B config, the current user and the stored notice time.
 * getCurrentState and stateFlow both pass the config through getState, and the flow recomputes the
 * state on each emission. process writes the notice time that getState later reads, so the
 * billing-exit offer is spaced out by the configured delay.
 */
package com.lannetia.offerwall.domain

import com.lannetia.offerwall.domain.ironsource.OfferwallConfig
import com.lannetia.offerwall.domain.ironsource.OfferwallGroupConfig
import drug.vokrug.L10n
import drug.vokrug.LangFlavor
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.getLangFlavor
import drug.vokrug.user.IUserUseCases
import javax.inject.Inject
import io.reactivex.Flowable

class OfferwallUseCasesImpl @Inject constructor(
    private val configUseCases: IConfigUseCases,
    private val userUseCases: IUserUseCases,
    private val repository: IOfferwallRepository
) : IOfferwallUseCases {

    override fun getCurrentState(): OfferwallState {
        // A missing config falls back to OfferwallConfig(false) instead of failing.
        return getState(configUseCases.getJson(Config.OFFERWALL_AB_TEST, OfferwallConfig::class.java) ?: OfferwallConfig(false))
    }

    override fun stateFlow(): Flowable<OfferwallState> {
        return configUseCases.getJsonFlow(Config.OFFERWALL_AB_TEST, OfferwallConfig::class.java)
            .map { value -> getState(value) }
    }

    fun getState(value: OfferwallConfig): OfferwallState {
        val userId = userUseCases.getCurrentUserId()
        val isEnabled = isEnabled()
        // Users outside the OFFERWALL_AVAILABLE test get a default state, and the placement and
        // notice time are not looked up.
        if (!isEnabled) return OfferwallState(isEnabled)
        var placement = value.ironSourceConfig.placement[L10n.getDefaultLanguage()]
        if (placement == null) {
            // When the default language has no placement, the build's language flavor picks one;
            // any flavor other than DGVG or FRIM throws.
            placement = when (getLangFlavor("dgvgMarket")) {
                LangFlavor.DGVG -> "dgvg_coins_ru"
                LangFlavor.FRIM -> "dgvg_coins_en"
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // A null per-user group config falls back to defaults.
        val config = value.getConfig(userId) ?: OfferwallGroupConfig()
        val lastNoticeTime = repository.getLastNoticeTime()
        // Offer again on exit only after the configured delay since the last notice
        val showOnExit = config.showOnExit && System.currentTimeMillis() >=lastNoticeTime + config.noticeDelaySec * 1000
        val state = OfferwallState(isEnabled, true, placement, value.ironSourceConfig.appId, userId.toString(), showOnExit)
        return state
    }

    private fun isEnabled(): Boolean {
        return userUseCases.currentUserActiveAbTest.contains(AbTest.Active.OFFERWALL_AVAILABLE)
    }

    override fun process(action: OfferwallAction) {
        when (action) {
            // Stores the current time as the last notice time, which restarts the delay that
            // getState checks.
            OfferwallAction.ShowOfferwallOnBillingExit -> repository.storeNoticeTime(System.currentTimeMillis())
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
