package com.solrivia.mobile.logger

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where a log event comes from.
 */
@Serializable
enum class LogSource {
    @SerialName("js")
    JS,

    @SerialName("kotlin")
    KOTLIN,

    @SerialName("applovin_adapter")
    APPLOVIN_ADAPTER,
}
