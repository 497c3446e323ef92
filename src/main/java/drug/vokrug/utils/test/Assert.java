/*
 * Offers runtime checks that do nothing unless ASSERTIONS_ENABLED is set. Each assert method tests
 * its condition and, on failure, passes a message to logAndThrow, using its own default text when
 * text is null. logAndThrow logs an AssertionError, then throws it at once on the UI thread or
 * posts it to the main looper from any other thread.
 */
package drug.vokrug.utils.test;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import drug.vokrug.utils.ThreadingUtils;

public class Assert {
    private static final String TAG = "Assert";
    /**
     * Handler on the main looper, used to deliver failures raised on other threads.
     */
    private static Handler UI_THREAD_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Off by default; volatile so a change made on one thread is seen by checks running on others.
     */
    public static volatile boolean ASSERTIONS_ENABLED = false;

    private static void logAndThrow(String text) {
        // Callers still evaluate their conditions when this is off; only the logging and throwing
        // are skipped.
        if (ASSERTIONS_ENABLED) {
            AssertionError assertionError = new AssertionError(text);
            Log.e(TAG, "fial", assertionError);
            // A background caller returns normally after the post, and the error only surfaces
            // when the main looper runs it.
            if (ThreadingUtils.isUIThread()) {
                throw assertionError;
            } else {
                // rethrow on the main thread so the failure is not lost on a background thread
                UI_THREAD_HANDLER.post(() -> {
                    throw assertionError;
                });
            }
        }
    }

    public static void assertEquals(int a, int b) {
        assertEquals(a, b, null);
    }

    public static void assertEquals(int a, int b, String text) {
        if (a != b) {
            logAndThrow(text != null ? text : "a!=b");
        }
    }

    public static void assertFalse(boolean value) {
        assertFalse(value, null);
    }

    public static void assertFalse(boolean value, String text) {
        if (value) {
            logAndThrow(text != null ? text : "supposed to be false");
        }
    }

    public static void assertNotNull(Object value) {
        assertNotNull(value, null);
    }

    public static void assertNotNull(Object value, String text) {
        if (value == null) {
            logAndThrow(text != null ? text : "should not be null");
        }
    }

    public static void assertNotUIThread(String text) {
        // Detects the main thread through the main Looper, while assertUIThread compares against
        // ThreadingUtils.UI_THREAD instead.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            logAndThrow(text != null ? text : "This code should not be called on UI(main) thread");
        }
    }

    public static void assertNull(Object value, String text) {
        if (value != null) {
            logAndThrow(text != null ? text : "should be null");
        }
    }

    public static void assertTrue(boolean value) {
        assertTrue(value, null);
    }

    public static void assertTrue(boolean value, String text) {
        if (!value) {
            logAndThrow(text != null ? text : "supposed to be true");
        }
    }

    public static void assertUIThread() {
        assertUIThread(null);
    }

    public static void assertUIThread(String text) {
        if (ThreadingUtils.UI_THREAD != Thread.currentThread()) {
            logAndThrow(text != null ? text : "This code should have been called on UI(main) thread");
        }
    }
}
