/*
 * Reports two creative-rendering events through AdService.sendLog, each with a fixed event name
 * and numeric code.
 */
package com.solrivia.mobile.ads

internal object CreativeLog {
    suspend fun badCreative(service: AdService, info: String?) {
        service.sendLog(event = "bad-creative", code = 30003, message = info)
    }

    suspend fun fallbackShown(service: AdService) {
        service.sendLog(event = "fallback-shown", code = 30004, message = null)
    }
}
