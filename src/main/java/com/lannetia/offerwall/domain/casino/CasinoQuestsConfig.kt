/*
 * Casino quests JSON config with one enable flag; validation always passes.
 */
package com.lannetia.offerwall.domain.casino

import drug.vokrug.config.IJsonConfig

data class CasinoQuestsConfig(
    val casinoQuestsEnabled: Boolean = true
): IJsonConfig {
    override fun validate(): Boolean = true
}
