/*
 * Decides whether the update offer may be shown again by comparing the whole hours since the
 * stored offer time with the configured cooldown. saveLastUpdateOfferTime stores the current time,
 * which the next check measures from.
 */
package com.lannetia.appupdates.domain

import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import java.util.Calendar
import java.util.concurrent.TimeUnit

class InAppUpdatesUseCases(
    private val repository: IInAppUpdatesRepository,
    private val configUseCases: IConfigUseCases
) {
    private val currentTimeMs: Long
        get() = Calendar.getInstance().time.time

    /**
     * Config is fetched once per instance, on first use.
     */
    private val config by lazy {
        configUseCases.getSafeJson(Config.IN_APP_UPDATES, InAppUpdatesConfig::class.java)
    }

    private val timeSinceLastUpdateOfferMs: Long
        get() = currentTimeMs - repository.lastUpdateOfferTimeMs

    /**
     * Conversion truncates, so 90 minutes counts as 1 hour.
     */
    private val timeSinceLastUpdateOfferHours: Long
        get() = TimeUnit.HOURS.convert(timeSinceLastUpdateOfferMs, TimeUnit.MILLISECONDS)

    /**
     * The comparison is strict: with a 24-hour cooldown, 24h59m converts to 24 and is refused,
     * while 25 hours passes.
     */
    val needShowUpdateOffer: Boolean
        get() = timeSinceLastUpdateOfferHours > config.updateOfferCooldownHours

    fun saveLastUpdateOfferTime() {
        repository.lastUpdateOfferTimeMs = currentTimeMs
    }
}
