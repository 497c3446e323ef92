/*
 * Hosts an existing WebView inside Compose, draws an optional decorator over it, and ties a
 * dispose result to the WebView's time in composition.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ContentDecorator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastComposableLambda

@Composable
internal fun WebViewContent(
    webView: WebView,
    modifier: Modifier,
    decorator: ContentDecorator?,
) {
    // Keyed on webView, so the factory is rebuilt only when a different WebView is passed.
    val factory = remember(webView) { WebViewFactory(webView, 0) }
    AndroidView(factory = { ctx: Context -> factory.invoke(ctx) as View }, modifier = modifier)

    // With a null decorator, nothing is drawn besides the WebView.
    decorator?.Decorate {
        VastComposableLambda(1).invoke(currentComposer, 0)
    }

    val disposeFactory = remember(webView) {
        WebViewFactory(webView, 1)
    }

    // Runs when the composable enters composition and again whenever webView changes; the previous
    // result is disposed first.
    DisposableEffect(webView) {
        disposeFactory.invoke(this) as DisposableEffectResult
    }
}
