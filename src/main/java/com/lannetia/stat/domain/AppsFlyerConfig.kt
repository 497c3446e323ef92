package com.lannetia.stat.domain

import drug.vokrug.config.IJsonConfig

/**
 * The AppsFlyer keys read from Config.APPSFLYER when tracking starts. Empty keys are taken as
 * given: the config value carries the real ones.
 */
data class AppsFlyerConfig(
    val devKey: String = "",
    val oneLinkTemplateId: String = ""
) : IJsonConfig {
    /**
     * Always true, so no pair of keys is rejected, empty ones included.
     */
    override fun validate(): Boolean = true
}
