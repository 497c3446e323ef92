/*
 * Composable body that calls the stored content lambda with a modifier built by SizeKt.e from
 * Modifier.Companion.b and a changed value of 6, unless the skip check applies.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import kotlin.Unit;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

public final class BoxedContentLambda implements kotlin.jvm.functions.Function2 {
    public final ComposableLambdaImpl content;

    public BoxedContentLambda(ComposableLambdaImpl composableLambdaImpl) {
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int iIntValue = ((Number) changed).intValue();
        // Skips only when the low two bits of changed are exactly 2 and composer.b() is true. For
        // example, changed 2 with b() true calls composer.i() and draws nothing, while changed 0
        // always reaches the content call.
        if (!((iIntValue & 3) != 2 || !composer.b())) {
            composer.i();
        } else {
            kotlin.jvm.functions.Function3 triFunction = ComposerKt.a;
            Modifier modifierE = SizeKt.e(Modifier.Companion.b);
            this.content.invoke(modifierE, composer, 6);
        }
        return Unit.INSTANCE;
    }
}
