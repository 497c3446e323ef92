// Stand-in for the Yandex Mobile Ads SDK (not served): the SDK's global switches and start-up.
// There is nothing to set up, so initialize reports completion on the main thread at once; the
// loaders it enables answer every request with NO_FILL.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private static volatile boolean loggingEnabled;
    private static volatile boolean debugErrorIndicatorEnabled;

    private MobileAds() {
    }

    public static void enableLogging(boolean enabled) {
        // Only stored here; the real SDK switches its own log output.
        loggingEnabled = enabled;
    }

    public static void enableDebugErrorIndicator(boolean enabled) {
        debugErrorIndicatorEnabled = enabled;
    }

    public static void initialize(Context context, final InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInitializationCompleted();
                }
            }
        });
    }
}
