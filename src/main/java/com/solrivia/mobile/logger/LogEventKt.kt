/*
 * Shared Json config that leaves out default-valued and null properties when encoding log
 * payloads.
 */
@file:JvmName("LogEventKt")

package com.solrivia.mobile.logger

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

@OptIn(ExperimentalSerializationApi::class)
val LoggerJson = Json {
    encodeDefaults = false
    explicitNulls = false
}
