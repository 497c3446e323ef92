/*
 * Composable body for an icon button. It takes a boolean, picks one of two drawable resource ids
 * from it, gets a Painter for that id and passes the Painter, the stored action and the content
 * description to AdButtons.iconButton.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdButtons;

public final class NativeAdIconContent implements kotlin.jvm.functions.Function3 {
    public final kotlin.jvm.functions.Function0 action;
    public final String contentDescription;

    public NativeAdIconContent(String str, kotlin.jvm.functions.Function0 voidAction) {
        this.action = voidAction;
        this.contentDescription = str;
    }

    @Override
    public final Object invoke(Object boolObj, Object composerObj, Object changed) {
        boolean z = (Boolean) boolObj;
        Composer composer2 = (Composer) composerObj;
        int iIntValue = ((Number) changed).intValue();
        // When bits 2 and 4 of changed are both clear, the boolean is folded in: 4 is added if
        // composer2.n(z) is true, otherwise 2.
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer2.n(z) ? 4 : 2;
        }
        // Skipping needs changed & 19 == 18 and composer2.b() true. For example, changed 16 with
        // n(z) false becomes 18 and may skip, while n(z) true gives 20, and 20 & 19 = 16, so it
        // renders.
        if (!((iIntValue & 19) != 18 || !composer2.b())) {
            composer2.i();
        } else {
            kotlin.jvm.functions.Function3 triFunction = ComposerKt.a;
            // The drawable depends on the boolean state
            int i2 = z ? 2131231219 : 2131231220;
            Painter painter = PainterResources_androidKt.a(i2, composer2);
            AdButtons.iconButton(painter, this.action, null, false, this.contentDescription, Color.e, 0L, 0L, null, 0L, composer2, 196608, 972);
        }
        return Unit.INSTANCE;
    }
}
