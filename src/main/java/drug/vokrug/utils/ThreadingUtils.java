/*
 * Captures the main thread and a Handler on the main looper at class load, so a UI-thread check is
 * a reference comparison and work can be handed to that thread.
 */
package drug.vokrug.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadingUtils {
    
    public static final Thread UI_THREAD;
    public static final Handler UI_THREAD_HANDLER;

    static {
        UI_THREAD = Looper.getMainLooper().getThread();
        UI_THREAD_HANDLER = new Handler(Looper.getMainLooper());
    }

    public static void sleepQuietly(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
        }
    }

    public static boolean isUIThread() {
        return Thread.currentThread() == UI_THREAD;
    }

    /**
     * Runs r synchronously when already on the UI thread; otherwise it is posted and runs later.
     */
    public static void runOnUIThread(Runnable r) {
        if (isUIThread()) {
            r.run();
        } else {
            UI_THREAD_HANDLER.post(r);
        }
    }
}
