// Stand-in for Play Core's internal review-request call (obfuscated in Play Core). Without the
// Play Store's service there is nobody to ask, so the request fails with PLAY_STORE_NOT_FOUND.
package inappreview;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.zzi;

public class ReviewRequestTask implements Runnable {
    private final zzi client;
    private final TaskCompletionSource source;
    private final TaskCompletionSource errorSource;

    public ReviewRequestTask(zzi client, TaskCompletionSource source, TaskCompletionSource errorSource) {
        this.client = client;
        this.source = source;
        this.errorSource = errorSource;
    }

    @Override
    public void run() {
        zzi.logger.log("requestInAppReview (%s)", client.packageName);
        errorSource.trySetException(new ReviewException(new Status(-1, "Review Error(-1)")));
    }
}
