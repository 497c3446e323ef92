/*
 * Implements a JavaScript-style timeout. It decodes a millisecond count, suspends that long on its
 * own IO-backed scope, and then replies "{}" through onPayload. Calling close cancels the scope,
 * which interrupts any pending delay, so that reply is never sent.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.js.defaultJson
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

class SetTimeout : ClosableModule {
    private val coroutineScope = CoroutineScope(
        Dispatchers.IO +
            CoroutineName("SolriviaSetTimeout") +
            SupervisorJob()
    )

    override fun close() {
        coroutineScope.cancel("SetTimeout closed")
    }

    @Serializable
    data class SetTimeoutProps(val milliseconds: Long? = null)

    fun setTimeout(props: JsonObject?, onPayload: suspend (String) -> Unit) = coroutineScope.bridgeLaunch(onPayload) {
        val value = props?.let { defaultJson.decodeFromJsonElement<SetTimeoutProps?>(it) }?.milliseconds
        /**
         * If milliseconds is null or missing, there is no wait and the reply goes out at once.
         * Zero or negative values also return immediately from delay.
         */
        value?.let { delay(it) }
        onPayload("{}")
    }
}
