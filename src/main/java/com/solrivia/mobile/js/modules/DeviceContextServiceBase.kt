package com.solrivia.mobile.js.modules

import com.solrivia.mobile.js.defaultJson
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.serialization.builtins.serializer

abstract class DeviceContextServiceBase : DeviceContextService, ClosableModule {
    /**
     * SupervisorJob keeps one failed request from cancelling the scope, so later getDeviceContext
     * calls still run until close.
     */
    private val coroutineScope = CoroutineScope(
        Dispatchers.IO + CoroutineName("SolriviaDeviceContextService") + SupervisorJob()
    )

    override fun getDeviceContext(onPayload: suspend (String) -> Unit) {
        bridgeLaunch(coroutineScope, onPayload) {
            val context = deviceContext
            // The JSON is itself encoded as a quoted JSON string, which is a valid JS string literal
            // whatever characters the encoded text holds.
            val out = defaultJson.encodeToString(DeviceContext.serializer(), context)
            val quoted = defaultJson.encodeToString(String.serializer(), out)

            // The payload is a JS expression evaluated on the bridge side
            onPayload("{ deviceContext: JSON.parse($quoted) }")
        }
    }

    abstract val deviceContext: DeviceContext

    /**
     * After cancel, bridgeLaunch on this scope starts no new work, so the instance cannot be
     * reused.
     */
    override fun close() {
        coroutineScope.cancel("DeviceContextService closed")
    }
}
