/*
 * Asks Google Play for an in-app review and, if the request succeeds, launches the review flow on
 * the current activity. requestRateUs builds new request objects on every call, logs the request,
 * and then either creates an already-failed task carrying a ReviewException when there is no
 * service connection, or posts a request runnable to the connection's handler. Either task
 * finishes in launchReview, which starts the flow, and the flow's completion is only logged. No
 * state is kept between calls.
 */
package core.services;

import state.SuspendState;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.zzd;

import core.Platform;
import core.activity.CorePlayerActivity;
import core.services.platforms.PlatformRateUsService;

import com.google.android.play.core.review.zzi;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewManager;
import inappreview.ReviewRequestTask;

import com.google.android.play.core.review.internal.zzt;
import playservice.ServiceTaskRunnable;

import com.google.android.play.core.review.model.zza;

import java.util.HashMap;
import java.util.Locale;

public class RateUsService implements PlatformRateUsService {
    public static final String TAG = "Core.RateUsService";

    @Override
    public void initialize(final CorePlayerActivity activity) {
        //noop
    }

    @Override
    public void requestRateUs() {
        final Context context = Platform.activity();
        final Context applicationContext = context.getApplicationContext();
        // Uses the activity itself when getApplicationContext returns null.
        final Context reviewContext = applicationContext != null ? applicationContext : context;
        final Object[] logArgs = new Object[1];
        final zzi reviewClient = new zzi(reviewContext);
        final zzd reviewManager = new zzd(reviewClient);
        final zzi client = reviewManager.a;
        logArgs[0] = client.packageName;
        final SuspendState logger = zzi.logger;
        logger.log("requestInAppReview (%s)", logArgs);
        final zzt connection = client.connection;
        Task task;
        // Without a connection nothing is posted. The request fails at once, but it still reaches
        // launchReview through the same completion listener, which logs the error.
        if (connection == null) {
            final Object[] errorArgs = new Object[0];
            // The message is written only when the "PlayCore" tag logs at error level.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", SuspendState.formatMessage(logger.value,
                        "Play Store app is either not installed or not the official version", errorArgs));
            }
            final Locale locale = Locale.getDefault();
            final Integer errorCode = -1;
            final HashMap errorMessages = zza.messages;
            final Integer lookupCode = -1;
            // Builds "Review Error(-1): " followed by the text stored for that code plus a
            // reference suffix, or by nothing when no text is stored.
            final String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !errorMessages.containsKey(lookupCode) ? ""
                    : (String) errorMessages.get(lookupCode) +
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                    zza.codeNames.get(lookupCode) + ")");
            final Status status = new Status(-1, message);
            task = Tasks.forException(new ReviewException(status));
        } else {
            // One completion source is passed to both the request task and the runnable. The task
            // handed back is the one that source completes.
            final TaskCompletionSource source = new TaskCompletionSource<>();
            final ReviewRequestTask requestTask = new ReviewRequestTask(client, source, source);
            final ServiceTaskRunnable serviceTask = new ServiceTaskRunnable(connection, source, source, requestTask);
            connection.getHandler().post(serviceTask);
            task = source.getTask();
        }
        // Both branches meet here, so success and failure both end in launchReview.
        task.addOnCompleteListener(result -> RateUsService.launchReview(reviewManager, result));
    }

    public static void launchReview(zzd reviewManager, final Task<ReviewInfo> requestResult) {
        launchReviewImpl(reviewManager, requestResult);
    }

    private static void launchReviewImpl(final ReviewManager reviewManager,
                                         final Task<ReviewInfo> requestResult) {
        // Only a successful request yields the ReviewInfo needed to launch. A failure is logged
        // with its exception and no review is shown.
        if (requestResult.isSuccessful()) {
            final ReviewInfo reviewInfo = requestResult.getResult();

            final CorePlayerActivity activity = Platform.activity();
            final Task flow = ((zzd) reviewManager).a(activity, reviewInfo);
            flow.addOnCompleteListener(result -> RateUsService.logReviewLaunchResult(result));
        } else {
            Log.w(TAG, "Error requesting \"Rate Us\" review: " + requestResult.getException());
        }
    }

    public static void logReviewLaunchResult(final Task<Void> task) {
        logLaunchResultImpl(task);
    }

    /**
     * Launch results are only logged, at debug level for success and warning level for failure;
     * nothing is reported to a caller.
     */
    private static void logLaunchResultImpl(Task<Void> task) {
        if (task.isSuccessful())
            Log.d(TAG, "\"Rate Us\" review completed successfully");
        else
            Log.w(TAG, "Error launching \"Rate Us\" review: " + task.getException());
    }
}
