/*
 * Composable body with two behaviours chosen by mode. Mode 0 wraps the stored content in a
 * BoxedContentLambda, turns that into a lambda through ComposableLambdaKt.b and passes it to
 * MaterialThemeKt.a. Any other mode invokes the content directly with changed 0. Both branches use
 * the same skip rule and return Unit.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import kotlin.Unit;

import androidx.compose.material.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ThemedContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Only 0 is tested, so every other value, negative ones included, takes the default branch.
     */
    public final int mode;
    public final ComposableLambdaImpl content;

    public ThemedContentLambda(ComposableLambdaImpl composableLambdaImpl, int i2) {
        this.mode = i2;
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Unit unit = Unit.INSTANCE;
        ComposableLambdaImpl composableLambdaImpl = this.content;
        switch (this.mode) {
            case 0:
                // Wraps the content in the material theme
                Composer composer = (Composer) composerObj;
                int iIntValue = ((Number) changed).intValue();
                // Skips by calling composer.i() only when changed & 3 equals 2 and composer.b() is
                // true. For example, changed 6 gives 2 and can skip, while changed 7 gives 3 and
                // always renders.
                if (!((iIntValue & 3) != 2 || !composer.b())) {
                    composer.i();
                } else {
                    kotlin.jvm.functions.Function3 triFunction = ComposerKt.a;
                    MaterialThemeKt.a(null, null, null, ComposableLambdaKt.b(composer, -964093233, new BoxedContentLambda(composableLambdaImpl)), composer, 3072, 7);
                }
                return unit;
            default:
                Composer composer2 = (Composer) composerObj;
                int iIntValue2 = ((Number) changed).intValue();
                if (!((iIntValue2 & 3) != 2 || !composer2.b())) {
                    composer2.i();
                } else {
                    kotlin.jvm.functions.Function3 triFunction2 = ComposerKt.a;
                    composableLambdaImpl.invoke(composer2, 0);
                }
                return unit;
        }
    }
}
