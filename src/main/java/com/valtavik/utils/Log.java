package com.valtavik.utils;

/**
 * Logging of the casino plugin. It stays silent until enable() is called (CasinoGamesApi
 * .enableLogging switches it on for the plugin and the Unity side); then each line goes to the
 * Android log under the plugin's tag.
 */
public final class Log {
    private static final String TAG = "Unity";

    /**
     * Volatile so that enable() on one thread is seen by logging on others. Nothing switches it
     * back off.
     */
    private static volatile boolean sEnabled = false;

    private Log() {
    }

    public static void enable() {
        sEnabled = true;
    }

    public static void d(String message) {
        if (sEnabled)
            android.util.Log.d(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        if (sEnabled)
            android.util.Log.i(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        if (sEnabled)
            android.util.Log.e(TAG, String.valueOf(message));
    }
}
