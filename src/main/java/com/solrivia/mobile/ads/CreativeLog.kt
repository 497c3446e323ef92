package com.solrivia.mobile.ads

internal object CreativeLog {
    /**
     * Both logs differ only by type and code: 30003 carries the failure text, 30004 none.
     */
    suspend fun badCreative(service: AdService, info: String?) {
        service.sendLog(logType = "bad-creative", logCode = 30003, errorMessage = info)
    }

    suspend fun fallbackShown(service: AdService) {
        service.sendLog(logType = "fallback-shown", logCode = 30004, errorMessage = null)
    }
}
