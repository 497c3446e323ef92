/*
 * Each call takes JSON props and answers through a suspend callback with a payload string.
 */
package com.solrivia.mobile.js.modules

import kotlinx.serialization.json.JsonElement

interface InAppMemoryCache {
    fun getItem(props: JsonElement?, onPayload: suspend (String) -> Unit)
    fun setItem(props: JsonElement?, onPayload: suspend (String) -> Unit)
}
