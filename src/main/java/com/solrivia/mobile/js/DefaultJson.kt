package com.solrivia.mobile.js

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

/**
 * The Json used across the JavaScript bridge: props and results coming from the script may carry
 * keys the Kotlin side does not model, so unknown keys are skipped; nulls are left out on encode.
 */
@OptIn(ExperimentalSerializationApi::class)
val defaultJson = Json {
    ignoreUnknownKeys = true
    // Also lets a missing nullable field with no default decode as null.
    explicitNulls = false
}
