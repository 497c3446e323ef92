/*
 * Watchdog settings from JSON, defaulting to enabled, a 1000 ms main-thread timeout and 5000 ms
 * between checks.
 */
package com.lannetia.anrdetector

import drug.vokrug.config.IJsonConfig

data class AnrDetectorConfig(val enabled: Boolean = true,
                             val timeout: Long = 1000,
                             val detectingPeriod: Long = 5000) : IJsonConfig {
    override fun validate(): Boolean =
            timeout > 0 && detectingPeriod > 0
}
