/*
 * Turns an Android Context into the ad's root View by calling ComposeViewFactory with the stored
 * WebView, id, close flow, callbacks and decorator. Both constructors store the same collaborators
 * and differ only in kind and parameter order. On invoke, the plain path wraps onSkip in a
 * CloseAction, passes it in the factory's onClose slot and the raw onClose in the next slot, with
 * a false flag. The MRAID path wraps onClose in a CloseAction and onSkip in a ForwardingAction,
 * and passes a true flag.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.webkit.WebView
import androidx.compose.ui.unit.Dp
import callbacks.ForwardingAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ContentDecorator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidWebView
import kotlinx.coroutines.flow.MutableStateFlow

// Kind 0 is built for a plain WebView, kind 1 for an MRAID WebView.
internal class AdViewFactory : (Any?) -> Any? {
    /**
     * Fixed by whichever constructor ran; invoke takes 0 for the plain path and any other value
     * for the MRAID path.
     */
    private val kind: Int
    private val composeViewFactory: ComposeViewFactory
    private val webView: WebView
    private val viewId: Int
    /**
     * The same flow instance goes both into the CloseAction and into the built view, so both are
     * handed one shared close state.
     */
    private val closeCondition: MutableStateFlow
    private val onButtonRendered: (Any?) -> Any?
    private val composeContent: ContentDecorator?
    private val onClose: () -> Unit
    private val onSkip: () -> Unit

    constructor(
        composeViewFactory: ComposeViewFactory,
        webView: WebView,
        viewId: Int,
        closeCondition: MutableStateFlow,
        onButtonRendered: (Any?) -> Any?,
        onClose: () -> Unit,
        composeContent: ContentDecorator?,
        onSkip: () -> Unit,
    ) {
        this.kind = 0
        this.composeViewFactory = composeViewFactory
        this.webView = webView
        this.viewId = viewId
        this.closeCondition = closeCondition
        this.onButtonRendered = onButtonRendered
        this.composeContent = composeContent
        this.onClose = onClose
        this.onSkip = onSkip
    }

    /**
     * Parameter order differs from the first constructor; an MraidWebView argument is what selects
     * this overload.
     */
    constructor(
        viewId: Int,
        composeContent: ContentDecorator?,
        onClose: () -> Unit,
        onSkip: () -> Unit,
        onButtonRendered: (Any?) -> Any?,
        composeViewFactory: ComposeViewFactory,
        webView: MraidWebView,
        closeCondition: MutableStateFlow,
    ) {
        this.kind = 1
        this.composeViewFactory = composeViewFactory
        this.webView = webView
        this.viewId = viewId
        this.closeCondition = closeCondition
        this.onButtonRendered = onButtonRendered
        this.composeContent = composeContent
        this.onClose = onClose
        this.onSkip = onSkip
    }

    /**
     * v must be a Context or the cast throws ClassCastException; each call builds a fresh view and
     * fresh actions.
     */
    override fun invoke(v: Any?): Any? = when (kind) {
        0 -> {
            val closeAction = CloseAction(closeCondition, onSkip, 2)
            val dp: Dp = defaultPadding
            composeViewFactory.invoke(
                v as Context,
                webView,
                viewId,
                closeCondition,
                onButtonRendered,
                closeAction,
                onClose,
                composeContent,
                dp,
                false,
            )
        }
        else -> {
            // Unlike the plain path, the CloseAction here wraps onClose, and onSkip reaches the
            // view only through the ForwardingAction.
            val closeAction = CloseAction(closeCondition, onClose, 3)
            val skipAction = ForwardingAction(onSkip, 26)
            val dp: Dp = defaultPadding
            composeViewFactory.invoke(
                v as Context,
                webView as MraidWebView,
                viewId,
                closeCondition,
                onButtonRendered,
                closeAction,
                skipAction,
                composeContent,
                dp,
                true,
            )
        }
    }
}
