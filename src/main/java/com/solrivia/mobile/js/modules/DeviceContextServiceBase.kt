package com.solrivia.mobile.js.modules

import com.solrivia.mobile.js.defaultJson
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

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
            // The JSON is placed unescaped inside a JS template literal, so the payload depends on
            // the encoded text holding no backtick or ${.
            val out = defaultJson.encodeToString(DeviceContext.serializer(), context)

            // The payload is a JS expression evaluated on the bridge side
            onPayload("{ deviceContext: JSON.parse(`$out`) }")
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
