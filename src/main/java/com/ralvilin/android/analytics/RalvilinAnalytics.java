package com.ralvilin.android.analytics;

import com.ralvilin.android.tracker.EventBuilder;
import com.ralvilin.android.tracker.Tracker;

/**
 * Static entry to the analytics tracker: events, the current screen, user id and user properties.
 * There is one tracker per process. Events are only built while the tracker has an endpoint to
 * send them to; until then trackEvent answers null.
 */
public final class RalvilinAnalytics {

    /**
     * Created with the class, so every caller in the process shares this tracker and its
     * configuration.
     */
    private static final Tracker TRACKER = new Tracker();

    private RalvilinAnalytics() {
    }

    public static Tracker getTracker() {
        return TRACKER;
    }

    public static EventBuilder trackEvent(String name) {
        // Callers must handle null. Before an endpoint is set, no builder is made, and the event
        // is lost rather than queued.
        if (!TRACKER.getConfiguration().isReady()) {
            return null;
        }
        return new EventBuilder(TRACKER, name);
    }

    public static void setScreen(String screen) {
        // The screen is attached to every event registered after this call.
        TRACKER.setScreen(screen);
    }

    public static void setUserId(String userId) {
        TRACKER.setUserId(userId);
    }

    public static void setUserProperty(String name, String value) {
        TRACKER.setUserProperty(name, value);
    }
}
