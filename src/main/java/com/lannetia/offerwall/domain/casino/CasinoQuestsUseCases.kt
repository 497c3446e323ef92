/*
 * Decides whether casino quests are switched on and whether any quests exist. casinoQuestsEnabled
 * reads the current user's active AB tests and the CASINO_QUESTS JSON config afresh on every call.
 * hasCasinoQuestsFlow takes its values from the repository's answer stream.
 */
package com.lannetia.offerwall.domain.casino

import drug.vokrug.annotations.UserScope
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.billing.ICasinoQuestsUseCases
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable

@UserScope
class CasinoQuestsUseCases(
    private val casinoQuestsRepository: ICasinoQuestsRepository,
    private val configUseCases: IConfigUseCases,
    private val userUseCases: IUserUseCases
) : ICasinoQuestsUseCases {

    override fun casinoQuestsEnabled(): Boolean {
        val abTestEnabled = userUseCases.currentUserActiveAbTest.contains(AbTest.Active.CASINO_PROMO_AVAILABLE)
        val configEnabled = configUseCases.getSafeJson(Config.CASINO_QUESTS, CasinoQuestsConfig::class.java)
            .casinoQuestsEnabled
        // Both checks must pass, so a config set to true still returns false when the AB test is
        // not active.
        return abTestEnabled && configEnabled
    }

    // map: true while the answer holds at least one quest
    override fun hasCasinoQuestsFlow(): Flowable<Boolean> =
        casinoQuestsRepository.getCasinoQuestsFlow()
            .map { it.casinoQuests.isNotEmpty() }
}
