/*
 * Shuts down the ad service, then cancels the view's own coroutine scope and closes the JavaScript
 * engine. The last two steps run even when the service shutdown fails.
 */
package com.solrivia.mobile.bannerads

import com.solrivia.mobile.ads.AdService
import com.solrivia.mobile.js.JavaScriptEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

private class DestroyEngineRoutine(
    private val service: AdService,
    private val ownScope: CoroutineScope,
    private val engine: JavaScriptEngine,
) {
    suspend fun run() {
        try {
            try {
                service.onDestroy()
            } catch (ce: kotlin.coroutines.cancellation.CancellationException) {
                // Cancellation propagates so the calling coroutine stops. Other errors are only
                // printed.
                throw ce
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        } finally {
            ownScope.cancel("BannerView destroyed")
            engine.close()
        }
    }
}
