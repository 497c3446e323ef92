/*
 * Handles a click on a web-view scene. It sends the URL to the click manager with the scene's
 * browser target and notifies the publisher's onClicked callback. It then reports the scene click
 * and the ad click to the ad service.
 */
package com.solrivia.mobile.bannerads

import com.solrivia.mobile.ads.scene.WebViewScene
import com.solrivia.mobile.interstitialads.rethrowToHost

private class SceneClick(
    private val view: BannerView,
    private val url: String,
    private val scene: WebViewScene,
    private val sceneIndex: Int,
) {
    suspend fun run() {
        val target = scene.clickBrowser
        view.clickManager.processClick(url, target)
        try {
            // A null onClicked goes straight on to the service reports.
            view.onClicked?.invoke()
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (t: Throwable) {
            // A throwing publisher callback is logged and passed to rethrowToHost. Whether the
            // reports below still run depends on that function.
            view.flowLog("publisher-callback-threw", "onClicked: ${t.message}")
            rethrowToHost(t)
        }
        view.adService.onSceneClick(sceneIndex, url)
        view.adService.onAdClick()
    }
}
