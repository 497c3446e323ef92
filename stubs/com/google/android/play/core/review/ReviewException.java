// Stand-in for com.google.android.play.core.review.ReviewException of Play Review 2.x (the served
// play core 1.x has none): a failed review request, carrying its error code in the status.
package com.google.android.play.core.review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class ReviewException extends ApiException {
    public ReviewException(Status status) {
        super(status);
    }

    public int getErrorCode() {
        return getStatusCode();
    }
}
