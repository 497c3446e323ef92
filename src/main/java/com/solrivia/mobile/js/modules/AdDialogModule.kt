/*
 * Contract for an ad dialog driven by callbacks, where each operation replies with a string
 * payload and only load and show can also report an error string.
 */
package com.solrivia.mobile.js.modules

import kotlinx.serialization.json.JsonElement

interface AdDialogModule {
    fun load(props: JsonElement?, onPayload: suspend (String) -> Unit, onError: suspend (String) -> Unit)
    fun show(props: JsonElement?, onPayload: suspend (String) -> Unit, onError: suspend (String) -> Unit)
    fun dismiss(onPayload: suspend (String) -> Unit)
    fun switchScene(props: JsonElement?, onPayload: suspend (String) -> Unit)
}
