/*
 * Composes full-screen ad screens for an Activity: a plain WebView screen, an MRAID container
 * screen, and a WebView layout with an optional options-menu layer and a privacy button. Each
 * screen is a Box that fills the screen and paints a solid background. The WebView goes in first,
 * so later children draw on top of it. Both Activity screens also register a back handler built
 * from a per-index MutableStateFlow and the onClose callback.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import K3.t_2
import android.app.Activity
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.moloco.sdk.service_locator.ApiServices
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.WebViewOverlay
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidWebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdStateOverlay
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.OpenUrlHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.OptionsMenuWithExtraLayout
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.WebViewWrapper
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.CountdownTimer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import y.c

internal val defaultPadding = 12.dp

/**
 * Composes a full-screen black Box hosting the ad WebView.
 */
@Composable
internal fun Activity.showAdWebView(
    webView: WebView,
    index: Int,
    onButtonRendered: (Any?) -> Unit,
    onClose: () -> Unit,
    adWebViewRenderer: AdWebViewRenderer,
    suspendState: D3.h_2?,
    onCloseOrSkipButtonShown: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black, RectangleShape),
    ) {
        // Keyed on index, so the flow starts true only for index 0 (index 0 gives true, index 2
        // gives false). A new flow is made whenever index changes, which also re-keys the factory
        // and the back callback below.
        val coroutineLauncher = remember (index) { MutableStateFlow(index == 0) }
        // Keyed on every input, so a change to any callback, the renderer, the WebView or the
        // index builds a new factory. The constructor takes onClose last, not in key order, so
        // arguments must follow the constructor's order.
        val adViewFactory = remember(adWebViewRenderer, webView, index, coroutineLauncher, onButtonRendered, onClose, onCloseOrSkipButtonShown, suspendState) {
            AdViewFactory(adWebViewRenderer, webView, index, coroutineLauncher, onButtonRendered, onCloseOrSkipButtonShown, suspendState, onClose)
        }

        // The factory supplies the Android view that fills the black Box.
        AndroidView(factory = adViewFactory)

        // Back press handler, registered enabled
        val backCallback = remember(coroutineLauncher, onClose) {
            // Keyed on the same flow and onClose, so a new index gives a callback that reads the
            // new flow.
            StateCheckedCallback(coroutineLauncher, onClose, 0)
        }
        // Passing true keeps this callback enabled, so back presses reach it; it is remembered
        // so recomposition does not re-create it.
        BackHandler(true, backCallback)

        c()
    }
}

/**
 * Composes the MRAID ad container screen.
 */
@Composable
internal fun Activity.showMraidAdContainer(
    adViewModel: AdViewModel,
    webView: MraidWebView,
    index: Int,
    onButtonRendered: (Any?) -> Unit,
    onClose: () -> Unit,
    adWebViewRenderer: AdWebViewRenderer,
    suspendState: D3.h_2?,
    bufferingContent: kotlin.jvm.functions.Function2?,
    renderWebView: ComposableLambda?,
    onCloseOrSkipButtonShown: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black, RectangleShape)
            .testTag("MraidAdContainerScreen"),
    ) {
        // Created the same way as on the plain screen: true only when index is 0, and recreated
        // when index changes.
        val coroutineLauncher = remember(index) { MutableStateFlow(index == 0) }

        // Subscribes to the view model's current ad state; each new value recomposes this Box.
        val containerState = adViewModel.currentAdState.collectAsState()
        // Crossfade animates from the old state value to the new one. The content lambda ignores
        // its state argument, so both sides render the same WebView layout with the same inputs.
        Crossfade(targetState = containerState.value) {
            WebViewLayoutLambda(index, suspendState, onClose, onCloseOrSkipButtonShown, onButtonRendered, webView, adWebViewRenderer, coroutineLauncher)
        }

        // Placed after the Crossfade so it draws over the WebView. It receives the same current
        // state value, plus the optional renderWebView and bufferingContent.
        AdStateOverlay(adViewModel, containerState.value, renderWebView, bufferingContent)

        // Back press handler, registered enabled
        val backCallback = remember(coroutineLauncher, onClose) {
            StateCheckedCallback(coroutineLauncher, onClose, 1)
        }
        // Enabled the same way as on the plain WebView screen; the last argument to
        // StateCheckedCallback is 1 here and 0 there.
        BackHandler(true, backCallback)

        c()
    }
}

/**
 * Full-size ad WebView with the optional options-menu layer and the privacy button.
 */
@Composable
internal fun showPrivacyOverlay(
    webWrapper: WebView,
    index: Int,
    explanationOverlayShown: MutableState<Boolean>,
    optionsMenuModifier: (Any?) -> Unit,
    showOptionsMenu: () -> Unit,
    explanationOverlayClosed: () -> Unit,
    modifier: Modifier = Modifier,
    bgColor: Color,
    privacyUi: kotlin.jvm.functions.Function2?,
    privacyOverlay: WebViewOverlay,
    countDown: Dp,
    supportPie: Boolean,
    twoBtnPopupFunction: Flow,
) = Box(
    modifier
        .fillMaxSize()
        .background(bgColor, RectangleShape),
) {
    // Added first and sized to the whole Box, so the menu layer and the privacy button draw over
    // the ad.
    AdWebViewContent(webWrapper, Modifier.fillMaxSize(), privacyOverlay)

    // The options-menu layer exists only when privacyUi is given; without it only the WebView and
    // the privacy button show.
    if (privacyUi != null) {
        // The timer is remembered per index, and a negative index is clamped to 0 first (-3 gives
        // 0, 5 gives 5). Closing the menu clears explanationOverlayShown before calling
        // explanationOverlayClosed.
        OptionsMenuWithExtraLayout(
            remember(index) { CountdownTimer(t_2(if (index >= 0) index else 0)) },
            explanationOverlayShown.value,
            closeOptionsMenu = {
                explanationOverlayShown.value = false
                explanationOverlayClosed()
            },
            showOptionsMenu,
            optionsMenuModifier,
            privacyUi,
            supportPie,
            twoBtnPopupFunction,
        )
    }
    val clock = ApiServices.getClock()
    val privacyUrl = "https://cdn.example/sdk-cdn/privacy.html"
    // Remembered on the clock and the URL, so the handler is rebuilt only if getClock returns a
    // different instance.
    val rememberPrivacyListener = remember (clock, privacyUrl) { OpenUrlHandler(clock, privacyUrl, 1) }
    // The button sits at the bottom-start corner, padded by countDown. WebViewWrapper returns a
    // composable that is then invoked with this BoxScope and optionsMenuModifier.
    WebViewWrapper(
        Modifier.align(Alignment.BottomStart).padding(countDown),
        privacyUrl,
        rememberPrivacyListener,
    )(this, optionsMenuModifier)
}
