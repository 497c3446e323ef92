/*
 * Replays a call to AdWebViewScreens.showAdWebView with the activity, web view, size flag,
 * callbacks, view factory and state captured at construction, taking only the composer from its
 * own arguments.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.webkit.WebView;

import androidx.compose.runtime.Composer;

public final class WebViewContentLambda implements Function2 {
    public final Activity $activity;
    public final WebView $webView;
    public final int $sizeFlag;
    public final Function1 $contentDesc;
    public final Function0 $onDismiss;
    public final ComposeViewFactory $composeViewFactory;
    public final D3.h_2 $suspendState;
    public final Function0 $onLoad;
    public final int $$changed;

    /**
     * The two Function0 arguments are onDismiss then onLoad, the same order in which they are
     * passed on.
     */
    public WebViewContentLambda(Activity activity, WebView webView, int i, Function1 function1, Function0 voidAction, ComposeViewFactory composeViewFactory, D3.h_2 suspendState, Function0 voidAction2, int i2) {
        this.$activity = activity;
        this.$webView = webView;
        this.$sizeFlag = i;
        this.$contentDesc = function1;
        this.$onDismiss = voidAction;
        this.$composeViewFactory = composeViewFactory;
        this.$suspendState = suspendState;
        this.$onLoad = voidAction2;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored flags go out with the lowest bit set, so 0 becomes 1 and 6 becomes 7. The
        // second invoke argument is ignored.
        int intValue = this.$$changed | 1;
        D3.h_2 suspendState = this.$suspendState;
        Function0 onLoad = this.$onLoad;
        AdWebViewScreens.showAdWebView(this.$activity, this.$webView, this.$sizeFlag, this.$contentDesc, this.$onDismiss, this.$composeViewFactory, suspendState, onLoad, composer, intValue);
        return Unit.INSTANCE;
    }
}
