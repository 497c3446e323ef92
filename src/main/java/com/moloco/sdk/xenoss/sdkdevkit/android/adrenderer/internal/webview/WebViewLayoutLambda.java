/*
 * Replays a call to AdWebViewScreens.showMraidAdContainer with the captured activity, VAST ad,
 * MRAID controller, size flag, callbacks, view factory, state, both content values and onLoad,
 * taking only the composer from its own arguments.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAd;

public final class WebViewLayoutLambda implements Function2 {
    public final Activity $activity;
    public final VastAd $vastAd;
    public final MraidController $mraidController;
    public final int $sizeFlag;
    public final Function1 $contentDesc;
    public final Function0 $onDismiss;
    public final ComposeViewFactory $composeViewFactory;
    public final D3.h_2 $suspendState;
    public final kotlin.jvm.functions.Function2 $content;
    public final ComposableLambdaImpl $composableContent;
    public final Function0 $onLoad;
    public final int $$changed;

    /**
     * The Function2 content and the ComposableLambdaImpl are kept apart and forwarded in that
     * order, just before onLoad. The trailing int is the flags word, not an argument of the
     * target.
     */
    public WebViewLayoutLambda(Activity activity, VastAd vastAd, MraidController mraidController, int i, Function1 function1, Function0 voidAction, ComposeViewFactory composeViewFactory, D3.h_2 suspendState, kotlin.jvm.functions.Function2 content, ComposableLambdaImpl composableLambdaImpl, Function0 voidAction2, int i2) {
        this.$activity = activity;
        this.$vastAd = vastAd;
        this.$mraidController = mraidController;
        this.$sizeFlag = i;
        this.$contentDesc = function1;
        this.$onDismiss = voidAction;
        this.$composeViewFactory = composeViewFactory;
        this.$suspendState = suspendState;
        this.$content = content;
        this.$composableContent = composableLambdaImpl;
        this.$onLoad = voidAction2;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are passed with the lowest bit set, so 8 becomes 9, and the second invoke
        // argument is unused. Every other argument goes through exactly as captured, so each call
        // repeats the first one.
        int intValue = this.$$changed | 1;
        VastAd vastAd = this.$vastAd;
        ComposableLambdaImpl composableLambdaImpl = this.$composableContent;
        Function0 voidAction = this.$onLoad;
        AdWebViewScreens.showMraidAdContainer(this.$activity, vastAd, this.$mraidController, this.$sizeFlag, this.$contentDesc, this.$onDismiss, this.$composeViewFactory, this.$suspendState, this.$content, composableLambdaImpl, voidAction, composer, intValue);
        return Unit.INSTANCE;
    }
}
