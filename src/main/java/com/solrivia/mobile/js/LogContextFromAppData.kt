package com.solrivia.mobile.js

import com.solrivia.mobile.InitParamsHolder
import com.solrivia.mobile.OS_VERSION_NAME
import com.solrivia.mobile.PLATFORM
import com.solrivia.mobile.js.modules.AppDataServiceBase
import com.solrivia.mobile.logger.LogContext

fun logContextFromAppData(appDataService: AppDataServiceBase): () -> LogContext = {
    try {
        // Any throw from getAppData, including a missing app data object, falls to the catch below
        // instead of escaping the logger.
        with(appDataService.getAppData()) {
            LogContext(
                appName = bundle,
                platform = PLATFORM,
                osVersion = OS_VERSION_NAME,
                accountKey = key,
                sdkVersion = sdkVersion,
                sdkAppVersion = version,
                adid = InitParamsHolder.ifa,
            )
        }
    } catch (_: Throwable) {
        // Fallback keeps only values that do not depend on app data: platform, OS version and
        // advertising id.
        LogContext(
            platform = PLATFORM,
            osVersion = OS_VERSION_NAME,
            adid = InitParamsHolder.ifa,
        )
    }
}
