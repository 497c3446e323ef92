/*
 * Replays a call to AdWebViewScreens.showPrivacyOverlay with the captured web view, size flag,
 * MutableState, callbacks, modifier, duration, content, AdConfig, size, close flag and
 * close-condition flow, taking only the composer from its arguments.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdConfig;

public final class WebViewStateLambda implements Function2 {
    public final WebView $webView;
    public final int $sizeFlag;
    public final MutableState $state;
    public final Function1 $contentDesc;
    public final Function0 $onDismiss;
    public final Function0 $onLoad;
    public final Modifier $modifier;
    public final long $durationMs;
    public final kotlin.jvm.functions.Function2 $content;
    public final AdConfig $adConfig;
    public final float $sizeDp;
    public final boolean $canClose;
    public final kotlinx.coroutines.flow.Flow $closeCondition;
    public final int $$changed;

    /**
     * The size arrives as a plain float, not a Dp. The trailing int is the flags word rather than
     * an overlay argument.
     */
    public WebViewStateLambda(WebView webView, int i, MutableState mutableState, Function1 function1, Function0 voidAction, Function0 voidAction2, Modifier modifier, long j, kotlin.jvm.functions.Function2 content, AdConfig adConfig, float f, boolean z, kotlinx.coroutines.flow.Flow closeCondition, int i2) {
        this.$webView = webView;
        this.$sizeFlag = i;
        this.$state = mutableState;
        this.$contentDesc = function1;
        this.$onDismiss = voidAction;
        this.$onLoad = voidAction2;
        this.$modifier = modifier;
        this.$durationMs = j;
        this.$content = content;
        this.$adConfig = adConfig;
        this.$sizeDp = f;
        this.$canClose = z;
        this.$closeCondition = closeCondition;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags go out with the lowest bit set, so 384 becomes 385, and the second invoke
        // argument is unused. Argument order must match showPrivacyOverlay, with onDismiss before
        // onLoad and the modifier after them.
        int intValue = this.$$changed | 1;
        Function0 voidAction = this.$onDismiss;
        boolean z = this.$canClose;
        kotlinx.coroutines.flow.Flow closeCondition = this.$closeCondition;
        AdWebViewScreens.showPrivacyOverlay(this.$webView, this.$sizeFlag, this.$state, this.$contentDesc, voidAction, this.$onLoad, this.$modifier, this.$durationMs, this.$content, this.$adConfig, this.$sizeDp, z, closeCondition, composer, intValue);
        return Unit.INSTANCE;
    }
}
