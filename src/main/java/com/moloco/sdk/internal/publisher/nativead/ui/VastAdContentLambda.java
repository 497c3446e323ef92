/*
 * Composable body that renders a VAST ad. It reads the VastAdController from the stored view state
 * and builds a toggle-button lambda from two drawable painters. It also builds a lambda that wraps
 * DefaultComposables.contentLambda. It then passes these, together with the stored modifier,
 * renderer config and event handler, to VastRenderer.render.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RendererConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ContentLambdaWrapper;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastAdCallbacks;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastRendererDefaults;

public final class VastAdContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The controller is read from this state on every invocation that does not skip, not captured
     * at construction, so a controller replaced in the state is picked up by the next render.
     */
    public final NativeAdViewState state;
    public final com.moloco.sdk.internal.publisher.nativead.NativeAdEventHandler nativeAd;
    public final Modifier modifier;
    public final RendererConfig config;

    public VastAdContentLambda(NativeAdViewState viewState, com.moloco.sdk.internal.publisher.nativead.NativeAdEventHandler eventHandler, Modifier modifier, RendererConfig t2) {
        this.state = viewState;
        this.nativeAd = eventHandler;
        this.modifier = modifier;
        this.config = t2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int iIntValue = ((Number) changed).intValue();
        // This is the same skip rule as the other bodies: changed & 3 == 2 with composer.b() true
        // calls composer.i() and renders nothing.
        if (!((iIntValue & 3) != 2 || !composer.b())) {
            composer.i();
        } else {
            kotlin.jvm.functions.Function3 triFunction = ComposerKt.a;
            VastAdController controller = this.state.vastAdController;
            long j2 = Color.c;
            // The same handler serves all three callback roles
            VastAdCallbacks callbacks = new VastAdCallbacks(this.nativeAd, this.nativeAd, this.nativeAd);
            // The toggle button and the content wrapper are each built inside their own composer.C
            // and composer.J pair, with the distinct integers -1062465295 and 718660168.
            composer.C(-1062465295);
            // Two drawable resource ids become Painters that go to VastRenderer.toggleButton along
            // with Color.e and Alignment.Companion.a. The result is passed to render as its fourth
            // argument.
            ComposableLambdaImpl composableLambdaImplA = VastRenderer.toggleButton(0L, 0L, 0L, Alignment.Companion.a, null, Color.e, PainterResources_androidKt.a(2131231221, composer), PainterResources_androidKt.a(2131231222, composer), composer, 559);
            composer.J();
            ComposableLambdaImpl lambda = DefaultComposables.contentLambda;
            int i2 = VastRendererDefaults.defaultValue;
            composer.C(718660168);
            ComposableLambdaImpl composableLambdaImplB = ComposableLambdaKt.b(composer, 1901828083, new ContentLambdaWrapper(lambda));
            composer.J();
            // render receives the controller, the stored modifier, Color.c, the toggle lambda, the
            // callbacks, the wrapped content lambda and the stored config, with null or false in
            // the remaining optional slots.
            VastRenderer.render(controller, this.modifier, j2, composableLambdaImplA, null, null, null, null, callbacks, null, null, composableLambdaImplB, this.config, false, composer, 818110848, 9280);
        }
        return Unit.INSTANCE;
    }
}
