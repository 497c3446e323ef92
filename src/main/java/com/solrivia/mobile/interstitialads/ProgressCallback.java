/*
 * Adapts two InterstitialAdBase handlers to a two-argument Kotlin function. Kind 0 unboxes both
 * arguments as Integers for onSceneElementClick; any other kind reads an Integer status and a
 * String message for onSceneError.
 */
package com.solrivia.mobile.interstitialads;

import kotlin.jvm.functions.Function2;

public final class ProgressCallback implements Function2 {
    public final int kind;
    public final InterstitialAdBase base;

    public ProgressCallback(InterstitialAdBase base, int kind) {
        this.kind = kind;
        this.base = base;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                int code = (Integer) first;
                int reportSize = (Integer) second;
                return InterstitialAdBase.onSceneElementClick(this.base, code, reportSize);
            }
            default: {
                int status = (Integer) first;
                String message = (String) second;
                return InterstitialAdBase.onSceneError(this.base, status, message);
            }
        }
    }
}
