package com.solrivia.mobile.js.modules

import com.solrivia.mobile.ads.DeviceData
import com.solrivia.mobile.ads.DeviceDataService
import com.solrivia.mobile.js.defaultJson
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class DeviceDataServiceModule(
    private val deviceDataService: DeviceDataService
) : ClosableModule {
    /**
     * SupervisorJob isolates failures so one failed fetch does not cancel later ones; only close
     * ends the scope.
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
            // The JSON sits unescaped inside backticks, so the payload depends on the encoded text
            // holding no backtick or ${.
            onPayload("JSON.parse(`$jsonStr`)")
        }
    }
}
