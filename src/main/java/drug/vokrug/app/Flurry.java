/*
 * Thin static wrapper over the Flurry analytics agent that builds event names from page and
 * activity names and starts the agent. pageOpened starts a timed event named "Page <location>" and
 * pageClosed ends the event with that same name, so both need the same location string.
 */
package drug.vokrug.app;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import drug.vokrug.BuildConfig;

import java.util.Map;

public class Flurry {

    public static void pageOpened(String location) {
        FlurryAgent.logEvent(pageEvent(location), true);
    }

    public static void pageClosed(String location) {
        FlurryAgent.endTimedEvent(pageEvent(location));
    }

    public static void logEvent(String event) {
        logEvent(event, null);
    }

    public static void logEvent(String event, Map<String, String> params) {
        // A null map sends the plain event, so the one-argument overload behaves the same as
        // passing null.
        if (params == null) {
            FlurryAgent.logEvent(event);
        } else {
            FlurryAgent.logEvent(event, params);
        }
    }

    /**
     * Turns off Flurry's own crash capture, then builds the agent with a key chosen by the FRIM
     * build flag.
     */
    public static void init(Context context) {
        // initialize Flurry
        FlurryAgent.setCaptureUncaughtExceptions(false);
        if (BuildConfig.FRIM) {
            new FlurryAgent.Builder().build(context, "FLURRY_API_KEY_FRIM");
        } else {
            new FlurryAgent.Builder().build(context, "FLURRY_API_KEY");
        }
    }

    public static void onActivityCreate(String klass) {
        FlurryAgent.logEvent(activityEvent(klass), true);
    }

    public static void onActivityDestroy(String klass) {
        FlurryAgent.logEvent(activityEvent(klass), true);
    }

    private static String activityEvent(String klass) {
        return "Activity " + klass;
    }

    private static String pageEvent(String location) {
        return "Page " + location;
    }


}
