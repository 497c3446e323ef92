/*
 * Builds a new ComposeView on each call, whose content is a WebViewScreenLambda fed with the
 * call's arguments plus the durationMs and wrapper fixed at construction. The WebView is passed
 * through unchanged rather than created here.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ContentDecorator
import kotlinx.coroutines.flow.MutableStateFlow

internal class ComposeViewFactory(
    private val durationMs: Long,
    private val wrapper: (Any?, Any?) -> Any?,
) : (Context, WebView, Int, MutableStateFlow, (Any?) -> Any?, () -> Unit, () -> Unit, ContentDecorator?, Dp, Boolean) -> View {
    override fun invoke(
        context: Context,
        webView: WebView,
        viewId: Int,
        canClose: MutableStateFlow,
        onButtonRendered: (Any?) -> Any?,
        onClose: () -> Unit,
        onCloseOrSkipButtonShown: () -> Unit,
        content: ContentDecorator?,
        padding: Dp,
        isBlack: Boolean,
    ): View = ComposeView(context).apply {
        // Every view this factory builds gets this same fixed id.
        this.id = 2131362411
        // The lambda runs on each composition of the view and hands the current composer to the
        // screen content.
        setContent {
            WebViewScreenLambda(
                webView,
                canClose,
                viewId,
                onButtonRendered,
                onClose,
                onCloseOrSkipButtonShown,
                durationMs,
                wrapper,
                content,
                padding,
                isBlack,
                1,
            ).invoke(currentComposer, 0)
        }
    }
}
