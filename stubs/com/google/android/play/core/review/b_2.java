// Stand-in for Play Core's ReviewManager implementation (obfuscated in Play Core; the tree names it
// b_2). It asks the review client; without the Play Store both the request and the launch fail with
// PLAY_STORE_NOT_FOUND, so no review dialog is ever shown.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.common.api.Status;

import inappreview.ReviewClient;

public class b_2 implements ReviewManager {
    public final ReviewClient a;

    public b_2(ReviewClient client) {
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

    private static ReviewException notFound() {
        return new ReviewException(new Status(-1, "Review Error(-1)"));
    }
}
