/*
 * Renders ad scenes, and when the first render fails and a fallback scene exists, logs the failure
 * and retries with only that scene.
 */
package com.solrivia.mobile.ads

import com.solrivia.mobile.ads.scene.Scene

internal suspend fun <T> renderWithFallback(
    service: AdService,
    plans: List<Scene>?,
    fallback: Scene?,
    isSuccess: (T?) -> Boolean,
    describeFailure: (T?) -> String?,
    render: suspend (List<Scene>?) -> T?
): T? {
    val result = render(plans)
    // Without a fallback, a failed result returns unlogged.
    if (isSuccess(result) || fallback == null) {
        return result
    }

    CreativeLog.badCreative(service, describeFailure(result))
    val fallbackResult = render(listOf(fallback))
    // A failed fallback is returned without the fallback-shown log.
    if (!isSuccess(fallbackResult)) {
        return fallbackResult
    }

    CreativeLog.fallbackShown(service)
    return fallbackResult
}
