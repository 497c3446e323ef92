/*
 * JSON config holding the trigger list; its validation always passes.
 */
package com.lannetia.rateus.domain

import drug.vokrug.config.IJsonConfig

data class RateUsTriggersConfig(
    val triggers: List<RateUsTriggerConfig>
): IJsonConfig {

    /**
     * If codes repeat, the first match wins; the result is null when no trigger matches.
     */
    fun findTrigger(code: Long) = triggers.firstOrNull { it.triggerCode == code }

    override fun validate(): Boolean = true
}
