// Stand-in for com.google.android.play.core.review.internal.zzt, Play Core's connection to the Play
// Store's review service (obfuscated by the vendor; Play Review 2.x, not served). It only holds the handler on which the requests run;
// no service is bound here.
package com.google.android.play.core.review.internal;

import android.os.Handler;
import android.os.Looper;

public class zzt {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
