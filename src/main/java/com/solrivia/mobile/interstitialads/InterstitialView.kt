package com.solrivia.mobile.interstitialads

import android.annotation.SuppressLint
import android.content.Context
import com.solrivia.mobile.ads.AdView
import com.solrivia.mobile.ads.WebViewChannel
import com.solrivia.mobile.ads.scene.WebViewScene

/**
 * The full-screen form of [AdView]: the page reports itself as an interstitial to MRAID.
 */
@SuppressLint("ViewConstructor")
internal class InterstitialView(
    context: Context,
    scene: WebViewScene,
    webViewChannel: WebViewChannel,
) : AdView(context, scene, webViewChannel, isInterstitial = true, { webView -> InterstitialMraidJsInterface(webView) })
