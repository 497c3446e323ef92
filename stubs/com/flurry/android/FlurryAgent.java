// Stand-in for Flurry Analytics' FlurryAgent (com.flurry.android, not served on Maven Central):
// the calls drug.vokrug.app.Flurry makes. Nothing is sent anywhere; events go to the log, and
// timed events are kept open until endTimedEvent.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    private static final Map<String, Long> timedEvents = new ConcurrentHashMap<>();
    private static volatile boolean captureUncaughtExceptions = true;
    private static volatile String apiKey;

    private FlurryAgent() {
    }

    public static void setCaptureUncaughtExceptions(boolean capture) {
        captureUncaughtExceptions = capture;
    }

    public static void init(Context context, String key) {
        apiKey = key;
        Log.d(TAG, "init " + key + (captureUncaughtExceptions ? ", capturing crashes" : ""));
    }

    public static void logEvent(String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.d(TAG, "event " + eventId + " " + parameters);
    }

    public static void logEvent(String eventId, boolean timed) {
        if (timed) {
            timedEvents.put(eventId, System.currentTimeMillis());
        }
        Log.d(TAG, "event " + eventId + (timed ? " (timed)" : ""));
    }

    public static void endTimedEvent(String eventId) {
        Long start = timedEvents.remove(eventId);
        if (start != null) {
            Log.d(TAG, "event " + eventId + " ended after " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
