// Stand-in for com.google.android.play.core.review.zzi, Play Core's in-app review client
// (obfuscated by the vendor; Play Review 2.x, not served). It never binds the Play Store's review service, so connection stays null and
// every request answers as if the Play Store were missing: no review is shown.
package com.google.android.play.core.review;

import android.content.Context;

import com.google.android.play.core.review.internal.zzt;
import state.SuspendState;

public class zzi {
    public static final SuspendState logger = new SuspendState("ReviewService");

    public final String packageName;
    public final zzt connection;

    public zzi(Context context) {
        this.packageName = context.getPackageName();
        this.connection = null;
    }
}
