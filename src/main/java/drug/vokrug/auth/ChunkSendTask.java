package drug.vokrug.auth;

import android.app.Activity;
import android.app.ProgressDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.TimerTask;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;

/**
 * Merged timer task, chosen by id:
 * 1 - the delayed part of the legacy exit (DialogBuilder.showExitDialog): logs out through the
 *     login service, then dismisses the exit progress on the activity's UI thread (its dismiss
 *     listener finishes the activity);
 * 3 - calls an ads backend url (MarketReferralReceiver): one GET, the answer is read and dropped.
 * Both callers pass false for the flag, which the task keeps as given.
 */
public final class ChunkSendTask extends TimerTask {

    private final int id;
    private final Object target;
    private final boolean flag;
    private final Object extra;

    public ChunkSendTask(int id, Object target, boolean flag, Object extra) {
        this.id = id;
        this.target = target;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public void run() {
        // An exception thrown here ends the Timer's thread, which cancels its other scheduled
        // tasks.
        switch (id) {
            case 1:
                // target must be an Activity and extra a ProgressDialog; other types throw
                // ClassCastException.
                exit((Activity) target, (ProgressDialog) extra);
                break;
            case 3:
                callUrl((String) target);
                break;
            default:
                throw new IllegalArgumentException("unknown task " + id);
        }
    }

    private static void exit(Activity activity, ProgressDialog progress) {
        try {
            Components.getLoginService().logout();
        } catch (Exception e) {
            // A logout error is only logged, so the progress is still dismissed.
            CrashCollector.logException(e);
        }
        // The dialog is touched only on the UI thread, never on the timer thread.
        activity.runOnUiThread(() -> {
            // The progress may already be gone, for example when the activity is closing.
            if (progress.isShowing()) {
                progress.dismiss();
            }
        });
    }

    private static void callUrl(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            // Sends the request. For an error status getInputStream throws, and the exception is
            // logged below.
            connection.getResponseCode();
            InputStream stream = connection.getInputStream();
            byte[] buffer = new byte[1024];
            // The answer is read to its end before the stream is closed.
            while (stream.read(buffer) != -1) {
                // the answer is not used
            }
            stream.close();
        } catch (Exception e) {
            CrashCollector.logException(e);
        } finally {
            // Null only when the URL or openConnection failed.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
