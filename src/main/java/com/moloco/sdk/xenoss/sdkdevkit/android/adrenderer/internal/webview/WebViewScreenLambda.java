/*
 * Builds composable content for an ad web view screen in two modes, picked by the last constructor
 * argument. Mode 0 keeps a CloseConditionFactory and the close-condition flow it makes for the web
 * view. It also keeps a MutableState seeded from the state flow, starts a CloseStateCollector
 * through EffectsKt.c, and passes everything to AdWebViewScreens.showPrivacyOverlay. Any other
 * mode wraps a new mode-0 instance with the same values and hands it to AdTheme.apply.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.Unit;
import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Dp;

import com.moloco.sdk.service_locator.ApiServices;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.CloseConditionFactory;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.AdTheme;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class WebViewScreenLambda implements Function2 {
    public final int $switching_field;
    public final int $sizeFlag;
    public final Dp $sizeDp;
    public final AdConfig $adConfig;
    public final long $durationMs;
    public final Function1 $contentDesc;
    public final Function0 $onLoad;
    public final Function0 $onDismiss;
    public final Function2 $contentFactory;
    public final boolean $canClose;
    public final MutableStateFlow $state;
    public final WebView $webView;

    /**
     * The last int is the mode. Only the Dp's float field b reaches the overlay.
     */
    public WebViewScreenLambda(WebView webView, MutableStateFlow state, int i, Function1 function1, Function0 voidAction, Function0 voidAction2, long j, Function2 function2, AdConfig adConfig, Dp dp, boolean z, int i2) {
        this.$switching_field = i2;
        this.$webView = webView;
        this.$state = state;
        this.$sizeFlag = i;
        this.$contentDesc = function1;
        this.$onDismiss = voidAction;
        this.$onLoad = voidAction2;
        this.$durationMs = j;
        this.$contentFactory = function2;
        this.$adConfig = adConfig;
        this.$sizeDp = dp;
        this.$canClose = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.$switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two flag bits equal 2 and composer.b()
                // holds. Flags 0 or 3 always run the body.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.b()) {
                    Function3 composerTrace = ComposerKt.a;
                    composer.C(1335704684);
                    // The factory has no inputs, so it is created only while the slot still holds
                    // the Composer.Companion.a marker and is reused on later passes.
                    Object rememberedValue = composer.D();
                    Object obj3 = Composer.Companion.a;
                    if (rememberedValue == obj3) {
                        Lazy deviceProvider = ApiServices.deviceProvider;
                        rememberedValue = new CloseConditionFactory();
                        composer.y(rememberedValue);
                    }
                    CloseConditionFactory closeConditionFactory = (CloseConditionFactory) rememberedValue;
                    composer.J();
                    composer.C(1335709510);
                    Object rememberedValue2 = composer.D();
                    // The flow is remade when the composer check on the web view is true, so a
                    // different WebView does not reuse the flow built for the earlier one.
                    if (composer.m(this.$webView) || rememberedValue2 == obj3) {
                        rememberedValue2 = closeConditionFactory.create(this.$webView);
                        composer.y(rememberedValue2);
                    }
                    kotlinx.coroutines.flow.Flow closeCondition = (kotlinx.coroutines.flow.Flow) rememberedValue2;
                    composer.J();
                    composer.C(1335714159);
                    Object rememberedValue3 = composer.D();
                    if (rememberedValue3 == obj3) {
                        // Seeded once from the flow's value at first composition and not reset on
                        // later passes. This same MutableState goes to both the collector and the
                        // overlay.
                        rememberedValue3 = SnapshotStateKt.d(((StateFlow) this.$state).getValue());
                        composer.y(rememberedValue3);
                    }
                    MutableState mutableState = (MutableState) rememberedValue3;
                    composer.J();
                    composer.C(1335717996);
                    boolean changed = composer.m(mutableState) | composer.m(this.$state);
                    Object rememberedValue4 = composer.D();
                    // The collector is rebuilt when the checks on the MutableState or the state
                    // flow are true, or on the first pass.
                    if (changed || rememberedValue4 == obj3) {
                        rememberedValue4 = new CloseStateCollector(mutableState, this.$state, null);
                        composer.y(rememberedValue4);
                    }
                    Function2 function2 = (Function2) rememberedValue4;
                    composer.J();
                    EffectsKt.c(function2, composer, unit);
                    Integer num = 0;
                    // The content factory is called on each run with the composer and 0. The
                    // overlay then gets a null modifier and fixed flags 384.
                    kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.$contentFactory.invoke(composer, num);
                    AdWebViewScreens.showPrivacyOverlay(this.$webView, this.$sizeFlag, mutableState, this.$contentDesc, this.$onDismiss, this.$onLoad, null, this.$durationMs, content, this.$adConfig, this.$sizeDp.b, this.$canClose, closeCondition, composer, 384);
                    return unit;
                }
                composer.i();
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.b()) {
                    Function3 composerTrace2 = ComposerKt.a;
                    // The inner mode-0 lambda gets every captured value and key -101529568, and
                    // its own flag check decides whether its body runs.
                    AdTheme.apply(false, ComposableLambdaKt.b(composer2, -101529568, new WebViewScreenLambda(this.$webView, this.$state, this.$sizeFlag, this.$contentDesc, this.$onDismiss, this.$onLoad, this.$durationMs, this.$contentFactory, this.$adConfig, this.$sizeDp, this.$canClose, 0)), composer2, 48);
                    return unit;
                }
                composer2.i();
                return unit;
        }
    }
}
