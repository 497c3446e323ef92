package com.solrivia.mobile.logger

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where a log event comes from; [wire] is the name the JavaScript side and the log server take.
 */
@Serializable
enum class LogSource(val wire: String) {
    /**
     * The SerialName and wire values hold the same text. Change both together or the JSON and wire
     * names diverge.
     */
    @SerialName("js")
    JS("js"),

    @SerialName("kotlin")
    KOTLIN("kotlin"),

    @SerialName("applovin_adapter")
    APPLOVIN_ADAPTER("applovin_adapter"),
}
