/*
 * Fetches device data from the injected DeviceDataService on this module's IO coroutine scope. It
 * hands the data to the callback as a JS expression that evaluates to the parsed object. Because
 * the module owns the scope, close() cancels any fetch still running.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.ads.DeviceData
import com.solrivia.mobile.ads.DeviceDataService
import com.solrivia.mobile.js.defaultJson
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.serialization.builtins.serializer

class DeviceDataServiceModule(
    private val deviceDataService: DeviceDataService
) : ClosableModule {
    /**
     * SupervisorJob keeps one failed fetch from cancelling the scope, so later calls can still
     * run.
     */
    private val coroutineScope = CoroutineScope(
        Dispatchers.IO + CoroutineName("SolriviaDeviceDataService") + SupervisorJob()
    )

    override fun close() {
        coroutineScope.cancel("DeviceDataServiceModule closed")
    }

    fun getDeviceData(onPayload: suspend (String) -> Unit) {
        bridgeLaunch(coroutineScope, onPayload) {
            val out = deviceDataService.getDeviceData()
            val jsonStr = defaultJson.encodeToString(DeviceData.serializer(), out as DeviceData)
            // The JSON is itself encoded as a quoted JSON string, which is a valid JS string literal
            // whatever characters the encoded text holds.
            onPayload("JSON.parse(${defaultJson.encodeToString(String.serializer(), jsonStr)})")
        }
    }
}
