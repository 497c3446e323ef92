/*
 * Turns dismiss and scene-switch requests into calls on listeners set by the host and runs them on
 * the main dispatcher. Each reply is an empty JSON object, and any listener left unset is skipped.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.js.defaultJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonElement

class AdViewController {

    @Serializable
    data class SwitchProps(
        val scene: Int? = null,
    )

    var onDismiss: (() -> Unit)? = null
    var onSwitch: ((Int) -> Unit)? = null

    suspend fun dismiss(onPayload: suspend (String) -> Unit) {
        withContext(Dispatchers.Main.immediate) {
            onDismiss?.invoke()
            onPayload("{}")
        }
    }

    suspend fun switchScene(props: JsonElement?, onPayload: suspend (String) -> Unit) {
        withContext(Dispatchers.Main.immediate) {
            bridgeGuard(onPayload) {
                // Null props, JSON null or a missing scene field all give null here, so no switch
                // runs but the empty payload is still sent.
                val scene = props?.let { defaultJson.decodeFromJsonElement(SwitchProps.serializer().nullable, it) }?.scene
                scene?.let {
                    onSwitch?.invoke(it)
                }
                onPayload("{}")
            }
        }
    }
}
