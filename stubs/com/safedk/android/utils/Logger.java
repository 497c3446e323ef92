// Stand-in for com.safedk.android.utils.Logger of the SafeDK SDK (not served): the tree's
// SafeDK call wrappers log through it. Writes to android.util.Log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "SafeDK";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
