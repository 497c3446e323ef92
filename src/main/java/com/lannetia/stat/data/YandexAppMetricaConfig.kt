/*
 * Remote AppMetrica settings; the defaults apply when the config is missing, and validate accepts
 * any value.
 */
package com.lannetia.stat.data

import drug.vokrug.config.IJsonConfig

data class YandexAppMetricaConfig(
    val apiKey: String = "YOUR_APPMETRICA_API_KEY",
    val enabled: Boolean = true,
    val sdkFilter: Array<Int> = arrayOf(21, 22)
) : IJsonConfig {
    override fun validate(): Boolean = true
}
