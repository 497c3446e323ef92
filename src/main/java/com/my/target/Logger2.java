/*
 * A static logging front to android.util.Log under one fixed tag. Every call does nothing unless
 * the static enabled flag is set, and the one-argument forms pass a null tag. Messages are
 * formatted as an optional "tag: " prefix followed by the text.
 */
package com.my.target;

import android.util.Log;

public abstract class Logger2 {

    /**
     * Starts false, so nothing is logged until a caller sets it.
     */
    public static boolean enabled;

    public static void debug(String message) {
        debug(null, message);
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d("[myTarget]", formatMessage(tag, message));
        }
    }

    public static void error(String message) {
        error(null, message);
    }

    public static void error(String tag, String message) {
        if (enabled) {
            Log.e("[myTarget]", formatMessage(tag, message));
        }
    }

    public static void info(String message) {
        info(null, message);
    }

    public static void info(String tag, String message) {
        // Info additionally requires the fixed tag to be loggable at INFO level.
        if (enabled && Log.isLoggable("[myTarget]", Log.INFO)) {
            Log.i("[myTarget]", formatMessage(tag, message));
        }
    }

    public static void warn(String message) {
        warn(null, message);
    }

    public static void warn(String tag, String message) {
        if (enabled) {
            Log.w("[myTarget]", formatMessage(tag, message));
        }
    }


    private static String formatMessage(String tag, String message) {
        // A null tag gives no prefix and a null message gives a placeholder: ("Ad", "x") yields
        // "Ad: x", and (null, null) yields "<empty log>".
        String prefix = tag == null ? "" : tag + ": ";
        String msg = message == null ? "<empty log>" : message;
        return prefix + msg;
    }

}
