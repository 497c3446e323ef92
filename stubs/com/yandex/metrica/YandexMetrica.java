// Stand-in for Yandex AppMetrica's com.yandex.metrica.YandexMetrica (mobmetricalib, not served on
// Maven Central): only the members the app calls. There is no analytics backend behind it: activate
// keeps the config, and the reported events are kept in memory only (readable for tests), never
// sent anywhere.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class YandexMetrica {

    private static volatile YandexMetricaConfig activeConfig;
    private static volatile boolean activityAutoTracking;
    private static final List<String> reportedEvents = Collections.synchronizedList(new ArrayList<>());

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        activeConfig = config;
    }

    public static void enableActivityAutoTracking(Application application) {
        // Only a flag here; AppMetrica itself then tracks activity resumes and pauses as sessions.
        activityAutoTracking = true;
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        if (activeConfig != null) reportedEvents.add(eventName);
    }

    public static void reportEvent(String eventName, String jsonValue) {
        if (activeConfig != null) reportedEvents.add(eventName);
    }

    /**
     * The names of the events reported since activate, oldest first.
     */
    public static List<String> getReportedEvents() {
        synchronized (reportedEvents) {
            return new ArrayList<>(reportedEvents);
        }
    }
}
