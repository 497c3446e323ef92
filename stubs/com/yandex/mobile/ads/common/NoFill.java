// Stand-in for the Yandex Mobile Ads SDK (not served): the SDK has no ads here, so every load is answered on the main thread with NO_FILL.
package com.yandex.mobile.ads.common;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    /** Posts the no-fill answer to the given receiver on the main thread. */
    public static void answer(final Receiver receiver) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                receiver.onNoFill(AdRequestError.noFill());
            }
        });
    }

    public interface Receiver {
        void onNoFill(AdRequestError error);
    }
}
