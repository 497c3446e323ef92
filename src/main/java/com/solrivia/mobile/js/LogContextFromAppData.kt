/*
 * Builds a supplier of logging context. Each call reads app data afresh and maps its bundle, key
 * and versions into a LogContext next to the platform, OS version and ifa.
 */
package com.solrivia.mobile.js

import com.solrivia.mobile.InitParamsHolder
import com.solrivia.mobile.OS_VERSION_NAME
import com.solrivia.mobile.PLATFORM
import com.solrivia.mobile.js.modules.AppDataServiceBase
import com.solrivia.mobile.logger.LogContext

fun logContextFromAppData(appDataService: AppDataServiceBase): () -> LogContext = {
    try {
        with(appDataService.getAppData()) {
            LogContext(
                bundle = bundle,
                os = PLATFORM,
                osv = OS_VERSION_NAME,
                appKey = key,
                displayManagerVer = sdkVersion,
                appVersion = version,
                ifa = InitParamsHolder.ifa,
            )
        }
    } catch (_: Throwable) {
        // If getAppData or the mapping throws anything, logging still gets a context with
        // platform, OS version and ifa, but no app-specific fields.
        LogContext(
            os = PLATFORM,
            osv = OS_VERSION_NAME,
            ifa = InitParamsHolder.ifa,
        )
    }
}
