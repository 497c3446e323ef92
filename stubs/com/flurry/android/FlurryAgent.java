// Stand-in for the Flurry Analytics SDK (com.flurry.android:analytics, not resolvable from Maven
// Central here): the members drug.vokrug.app.Flurry calls. There is no Flurry backend, so sessions
// and events go to the Android log.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    public static void logEvent(String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void logEvent(String eventId, boolean timed) {
        Log.i(TAG, (timed ? "timed event " : "event ") + eventId);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.i(TAG, "event " + eventId + " " + parameters);
    }

    public static void endTimedEvent(String eventId) {
        Log.i(TAG, "end timed event " + eventId);
    }

    public static void setCaptureUncaughtExceptions(boolean captureExceptions) {
        Log.i(TAG, "capture uncaught exceptions " + captureExceptions);
    }

    public static class Builder {
        public void build(Context context, String apiKey) {
            Log.i(TAG, "session built");
        }
    }
}
