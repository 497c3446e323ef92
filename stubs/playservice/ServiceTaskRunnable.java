// Stand-in for Play Core's internal remote-call runnable (obfuscated in Play Core): it runs the
// request on the connection's handler; a request that throws fails the task.
package playservice;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.internal.zzt;

public class ServiceTaskRunnable implements Runnable {
    private final zzt connection;
    private final TaskCompletionSource source;
    private final TaskCompletionSource errorSource;
    private final Runnable request;

    public ServiceTaskRunnable(zzt connection, TaskCompletionSource source,
                               TaskCompletionSource errorSource, Runnable request) {
        this.connection = connection;
        this.source = source;
        this.errorSource = errorSource;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            request.run();
        } catch (RuntimeException e) {
            errorSource.trySetException(e);
        }
    }
}
