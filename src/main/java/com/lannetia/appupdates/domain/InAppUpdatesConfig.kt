/*
 * Update feature settings read as JSON config; the cooldown defaults to 24 hours, and validation
 * accepts any value.
 */
package com.lannetia.appupdates.domain

import drug.vokrug.config.IJsonConfig

data class InAppUpdatesConfig(
    val inAppUpdateEnabled: Boolean,
    val loggingEnabled: Boolean,
    val updateOfferCooldownHours: Int = 24,
) : IJsonConfig {
    override fun validate() = true
}
