// Stand-in for com.google.android.play.core.review.zzd, Play Core's ReviewManager implementation
// (obfuscated by the vendor; Play Review 2.x, not served). It asks the review client; without the Play Store both the request and the launch fail with
// PLAY_STORE_NOT_FOUND, so no review dialog is ever shown.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.common.api.Status;

public class zzd implements ReviewManager {
    public final zzi a;

    public zzd(zzi client) {
        this.a = client;
    }

    /** launchReviewFlow in the form the tree calls it, answered through a Play services task. */
    public com.google.android.gms.tasks.Task<Void> a(Activity activity, ReviewInfo reviewInfo) {
        return com.google.android.gms.tasks.Tasks.forException(notFound());
    }

    @Override
    public com.google.android.play.core.tasks.Task<ReviewInfo> requestReviewFlow() {
        return com.google.android.play.core.tasks.Tasks.b(notFound());
    }

    @Override
    public com.google.android.play.core.tasks.Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return com.google.android.play.core.tasks.Tasks.b(notFound());
    }

    /**
     * Always PLAY_STORE_NOT_FOUND (-1), even with the Play Store installed.
     */
    private static ReviewException notFound() {
        return new ReviewException(new Status(-1, "Review Error(-1)"));
    }
}
