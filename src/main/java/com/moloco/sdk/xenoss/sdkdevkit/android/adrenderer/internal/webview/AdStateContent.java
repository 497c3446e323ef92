/*
 * Renders one AdState as Compose content, choosing the branch by the state's type. Loading and
 * hidden states draw nothing, and a static state goes to MraidAdRenderer.render with a size
 * modifier. A web state is shown through AndroidView_androidKt.a, using an AdViewFactory built
 * from the eight captured values and kept in the composer between passes. Each branch sits between
 * a composer.C call with its own fixed key and a matching composer.J call.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.HiddenAdState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.LoadingAdState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.StaticAdState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.WebAdState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.MraidAdRenderer;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AdStateContent implements Function3 {
    public final ComposeViewFactory $composeViewFactory;
    public final MraidController $mraidController;
    public final int $sizeFlag;
    public final MutableStateFlow $state;
    public final Function1 $contentDesc;
    public final Function0 $onDismiss;
    public final Function0 $onLoad;
    public final D3.h_2 $suspendState;

    /**
     * Argument order differs from field order: the first int is the size flag, and the two
     * Function0 values are onDismiss then onLoad.
     */
    public AdStateContent(int i, D3.h_2 suspendState, Function0 voidAction, Function0 voidAction2, Function1 function1, MraidController mraidController, ComposeViewFactory composeViewFactory, MutableStateFlow state) {
        this.$composeViewFactory = composeViewFactory;
        this.$mraidController = mraidController;
        this.$sizeFlag = i;
        this.$state = state;
        this.$contentDesc = function1;
        this.$onDismiss = voidAction;
        this.$onLoad = voidAction2;
        this.$suspendState = suspendState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AdState adState = (AdState) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // If bits 6 of the flags are unset, the composer check on adState adds 4 or 2. The body is
        // skipped only when the masked result is 18 and composer.b() holds. Example: flags 16 with
        // the check false give 16 | 2 = 18, and 18 & 19 = 18, so composer.i() runs and nothing is
        // drawn. Flags 0 with the check true give 4, and 4 & 19 = 4, so the branches run.
        if ((((intValue & 6) == 0 ? intValue | (composer.m(adState) ? 4 : 2) : intValue) & 19) == 18 && composer.b()) {
            composer.i();
        } else {
            Function3 composerTrace = ComposerKt.a;
            if (adState instanceof LoadingAdState) {
                composer.C(1828522999);
                composer.J();
            } else if (adState instanceof HiddenAdState) {
                composer.C(1828585495);
                composer.J();
            } else if (adState instanceof StaticAdState) {
                composer.C(-1880673267);
                MraidAdRenderer.render(((StaticAdState) adState).content, null, null, SizeKt.e(Modifier.Companion.b), composer, 3504);
                composer.J();
            } else if (adState instanceof WebAdState) {
                composer.C(-1880663763);
                composer.C(-1880662328);
                // A new AdViewFactory is built and stored back when any of the eight checks is
                // true or the slot still equals Composer.Companion.a. A captured value that is
                // added to the factory but left out of these checks would leave a stale factory in
                // use.
                boolean zChanged = composer.m(this.$composeViewFactory)
                        | composer.m(this.$mraidController)
                        | composer.q(this.$sizeFlag)
                        | composer.m(this.$state)
                        | composer.m(this.$contentDesc)
                        | composer.m(this.$onDismiss)
                        | composer.m(this.$onLoad)
                        | composer.m(this.$suspendState);
                Object rememberedValue = composer.D();
                if (zChanged || rememberedValue == Composer.Companion.a) {
                    rememberedValue = new AdViewFactory(this.$sizeFlag, this.$suspendState, this.$onDismiss, this.$onLoad, this.$contentDesc, this.$mraidController, this.$composeViewFactory, this.$state);
                    composer.y(rememberedValue);
                }
                Function1 viewFactory = (Function1) rememberedValue;
                composer.J();
                AndroidView_androidKt.a(viewFactory, null, null, composer, 0, 6);
                composer.J();
            } else {
                // A null state falls through to an empty branch. A non-null AdState of an unknown
                // subtype closes its group and then throws NoWhenBranchMatchedException.
                if (adState != null) {
                    composer.C(-1880678788);
                    composer.J();
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                composer.C(1829836035);
                composer.J();
            }
        }
        return Unit.INSTANCE;
    }
}
